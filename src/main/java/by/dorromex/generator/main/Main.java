/*
 * Command-line entry point that takes one positive integer, prints a message and stops on a wrong
 * argument count, non-digit text, an int overflow or zero, then passes the count to a Creator and
 * calls its destroy.
 */
package by.dorromex.generator.main;

import by.dorromex.generator.creator.Creator;

public class Main {

    private static final String NUMBER_REGEXP = "^(\\d+)$";

    public static void main(String[] args) {
        if (args.length!=1) {
            System.out.println("wrong number of parameters");
            return;
        }
        String numberOfEnrolleesValue = args[0];
        if (!numberOfEnrolleesValue.matches(NUMBER_REGEXP)) {
            System.out.println("parameter - number");
            return;
        }
        int numberOfEnrollees;
        try {
            // The regex has already admitted only digits, so this exception can only mean the
            // value exceeds Integer.MAX_VALUE.
            numberOfEnrollees = Integer.parseInt(numberOfEnrolleesValue);
        } catch (NumberFormatException e) {
            System.out.println("number too big");
            return;
        }
        // Signs are already excluded, so only zero, such as "0" or "000", reaches this branch.
        if (numberOfEnrollees<=0) {
            System.out.println("number bigger than 0");
            return;
        }
        Creator creator = new Creator();
        creator.doAction(numberOfEnrollees);
        creator.destroy();
    }
}
