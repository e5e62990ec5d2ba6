/*
 * Checks two things about Enrollee: two consecutive constructions get ids one apart, and the email
 * and username are built from the id. It also checks that the random fields stay in their ranges
 * over many draws. The helpers marksOf and countMarks are static, so MainTest reuses them to check
 * the marks of stored rows.
 */
package by.dorromex.generator.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnrolleeTest {

    @Test
    public void idsCountUpAndEmailAndUsernameFollowTheId() {
        Enrollee first = new Enrollee(1);
        Enrollee second = new Enrollee(1);
        // Holds only if no other Enrollee is constructed between the two calls.
        assertEquals(first.getEnrolleeId() + 1, second.getEnrolleeId());
        assertEquals("email" + second.getEnrolleeId() + "@gmail.com", second.getEmail());
        assertEquals("user" + second.getEnrolleeId(), second.getUsername());
    }

    @Test
    public void randomValuesStayInTheirRanges() {
        // Many draws, so that a bound that is off by one shows up.
        for (int i = 0; i < 2000; i++) {
            Enrollee enrollee = new Enrollee(7);
            // The speciality passed to the constructor must come back unchanged.
            assertEquals(7, enrollee.getSpecialityId());
            // Passport ids must have exactly ten digits.
            assertTrue(enrollee.getPassportId() >= 1000000000L);
            assertTrue(enrollee.getPassportId() <= 9999999999L);
            assertInRange(enrollee.getCertificate());
            // Exactly three of the eleven marks must be set.
            assertEquals(3, countMarks(marksOf(enrollee)));
            // Comparing strings works as a date check only because yyyy-MM-dd sorts
            // lexicographically in date order.
            assertTrue(enrollee.getDate().compareTo("2018-02-09") >= 0);
            assertTrue(enrollee.getDate().compareTo("2019-02-12") <= 0);
        }
    }

    /**
     * Keeps the order of insert parameters 12 to 22 in Creator, the columns MainTest reads by
     * index.
     */
    static int[] marksOf(Enrollee enrollee) {
        return new int[] {enrollee.getRussianLang(), enrollee.getBelorussianLang(),
                enrollee.getPhysics(), enrollee.getMath(), enrollee.getChemistry(),
                enrollee.getBiology(), enrollee.getForeignLang(), enrollee.getHistoryOfBelarus(),
                enrollee.getSocialStudies(), enrollee.getGeography(), enrollee.getHistory()};
    }

    /** Counts the marks that are set, each of which must fall in 1 to 100; the rest must be 0. */
    public static int countMarks(int[] marks) {
        int set = 0;
        for (int mark : marks) {
            // Example: {0, 55, 0, 90, 12, 0, …} counts 3, and any nonzero mark such as 101 fails
            // the assertion.
            if (mark != 0) {
                assertInRange(mark);
                set++;
            }
        }
        return set;
    }

    private static void assertInRange(int value) {
        assertTrue("out of 1 to 100: " + value, value >= 1 && value <= 100);
    }
}
