/*
 * Builds one applicant record per construction, filled with random data: a sequential id with a
 * matching email and username, a ten-digit passport number, a country and full name from fixed
 * enums, a certificate score, three distinct subject marks and a date string. A class-wide counter
 * is shared by all instances, so each new object takes the next id. Password and phone are static,
 * so every record returns the same values. All fields are set in the constructor and afterwards
 * only read through getters.
 */
package by.dorromex.generator.entity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Enrollee {

    /**
     * Each of the four enums has exactly five constants, which the 0..4 index from random5 relies
     * on.
     */
    enum CountryDomen {
        BY, RU, US, UA, PL;
    }

    enum Surname {
        Dorromex, Kuzmenko, Kiryanova, Dudkou, Zhuk;
    }

    enum Name {
        Egor, Elizabeth, Ann, Anton, Alexander;
    }

    enum Secondname {
        Alexandrovich, Andreevich, Dmitrievich, Genadievich, Alexandrovna;
    }

    /**
     * Starts at 0 and is advanced only in takeEnrolleeId, so the first id is 1.
     */
    private static long staticEnrolleeId;
    private static String password = "<PASSWORD>";
    private static String phone = "375290000000";

    private String email;
    private String username;
    private long enrolleeId;
    private long passportId;
    private String countryDomen;
    private long specialityId;
    private String surname;
    private String name;
    private String secondname;
    private int russianLang;
    private int belorussianLang;
    private int physics;
    private int math;
    private int chemistry;
    private int biology;
    private int foreignLang;
    private int historyOfBelarus;
    private int socialStudies;
    private int geography;
    private int history;
    private int certificate;
    private String date;

    public Enrollee(long specialityId) {
        this.enrolleeId = takeEnrolleeId();
        this.email = takeEmail();
        this.username = takeUsername();
        this.passportId = takePassportId();
        this.countryDomen = CountryDomen.values()[random5()].toString();
        this.specialityId = specialityId;
        this.surname = Surname.values()[random5()].toString();
        this.name = Name.values()[random5()].toString();
        this.secondname = Secondname.values()[random5()].toString();
        // Only the certificate and three subjects receive marks; the other eight subject fields
        // stay 0.
        this.setMarks();
        this.date = takeDate();
    }

    public static String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public long getEnrolleeId() {
        return enrolleeId;
    }

    public long getPassportId() {
        return passportId;
    }

    public String getCountryDomen() {
        return countryDomen;
    }

    public long getSpecialityId() {
        return specialityId;
    }

    public String getSurname() {
        return surname;
    }

    public String getName() {
        return name;
    }

    public String getSecondname() {
        return secondname;
    }

    public static String getPhone() {
        return phone;
    }

    public int getRussianLang() {
        return russianLang;
    }

    public int getBelorussianLang() {
        return belorussianLang;
    }

    public int getPhysics() {
        return physics;
    }

    public int getMath() {
        return math;
    }

    public int getChemistry() {
        return chemistry;
    }

    public int getBiology() {
        return biology;
    }

    public int getForeignLang() {
        return foreignLang;
    }

    public int getHistoryOfBelarus() {
        return historyOfBelarus;
    }

    public int getSocialStudies() {
        return socialStudies;
    }

    public int getGeography() {
        return geography;
    }

    public int getHistory() {
        return history;
    }

    public int getCertificate() {
        return certificate;
    }

    public String getDate() {
        return date;
    }

    private static String takeEmail() {
        return "email"+staticEnrolleeId+"@gmail.com";
    }

    private static String takeUsername() {
        return "user"+staticEnrolleeId;
    }

    /**
     * Pre-increment returns the new value, so the stored counter and the returned id always agree.
     */
    private static long takeEnrolleeId() {
        return ++staticEnrolleeId;
    }

    private long takePassportId() {
        // Math.random is in [0,1), so num lies in [1000000000, 10000000000) and the floored result
        // has ten digits; a draw of 0.5 gives 5500000000.
        double num = 1000000000+Math.random()*(10000000000L-1000000000L);
        return (long) Math.floor(num);
    }

    private int random5() {
        // Scales [0,1) to [0,5) and floors it to 0..4; a draw of 0.99 gives 4.
        double num = Math.random()*5;
        return (int)Math.floor(num);
    }

    private void setMarks() {
        // One plus [0,100), floored, gives a score from 1 to 100; a draw of 0.4567 gives 46.67,
        // which floors to 46.
        double rand = 1F+Math.random()*100F;
        this.certificate = (int) Math.floor(rand);
        int num1; int num2; int num3;
        // Draws three indices in 0..10 and repeats until all three differ, so three different
        // subjects out of eleven get marks; draws of 3, 3 and 7 are rejected and redrawn.
        do {
            double rand1 = Math.random() * 11F;
            double rand2 = Math.random() * 11F;
            double rand3 = Math.random() * 11F;
            num1 = (int) Math.floor(rand1);
            num2 = (int) Math.floor(rand2);
            num3 = (int) Math.floor(rand3);
        } while ((num1 == num2) || (num1 == num3) || (num2 == num3)) ;
        markFactory(num1); markFactory(num2); markFactory(num3);
    }

    /**
     * Maps a subject index 0..10 to its field and stores a fresh mark from 1 to 100, using the
     * same formula as the certificate.
     */
    private void markFactory(int key) {
        double rand = 1F + Math.random() * 100F;
        int value = (int)Math.floor(rand);
        switch (key) {
            case 0: this.russianLang = value; break;
            case 1: this.belorussianLang = value; break;
            case 2: this.physics = value; break;
            case 3: this.math = value; break;
            case 4: this.chemistry = value; break;
            case 5: this.biology = value; break;
            case 6: this.foreignLang = value; break;
            case 7: this.historyOfBelarus = value; break;
            case 8: this.socialStudies = value; break;
            case 9: this.geography = value; break;
            case 10: this.history = value; break;
            // Reached only for keys outside 0..10, which setMarks never produces.
            default:
                System.out.println("wrong factory key");
                throw new RuntimeException();
        }
    }

    private String takeDate() {
        // 2018-02-09 - 2019-02-12
        double rand = 1518139776550L + Math.random() * (1550000000000L-1518139776550L);
        long milisec = (long) Math.floor(rand);
        Date date = new Date(milisec);
        // Formatting uses the JVM default time zone, so the same timestamp can give an adjacent
        // day on machines in different zones.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }
}
