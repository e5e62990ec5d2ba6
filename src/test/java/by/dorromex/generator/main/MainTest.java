/*
 * Runs Main.main against the real enrollee table and compares row counts before and after. A valid
 * run must add exactly the requested rows, with fields derived from their ids. Bad arguments must
 * print one error message each and add nothing. Each test opens its own connection first and
 * closes it afterwards. The run helper captures what Main prints by swapping System.out.
 */
package by.dorromex.generator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import by.dorromex.generator.entity.Enrollee;
import by.dorromex.generator.entity.EnrolleeTest;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs against the MariaDB database that schema.sql creates and database.properties names. */
public class MainTest {

    /**
     * Opened fresh by connect before each test and closed by close after it.
     */
    private Connection connection;

    @Before
    public void connect() throws Exception {
        Properties properties = new Properties();
        try (InputStream input = MainTest.class.getResourceAsStream("/database.properties")) {
            properties.load(input);
        }
        connection = DriverManager.getConnection(properties.getProperty("url"),
                properties.getProperty("user"), properties.getProperty("password"));
    }

    @After
    public void close() throws SQLException {
        connection.close();
    }

    @Test
    public void storesOneRowPerEnrollee() throws SQLException {
        long before = countRows();
        // Constructing an Enrollee takes the latest id, so the run's three rows follow it; with
        // lastId 40 they get 41 to 43.
        long lastId = new Enrollee(1).getEnrolleeId();
        Main.main(new String[] {"3"});
        // Assumes nothing else writes to the table during the test.
        assertEquals(before + 3, countRows());
        // Ids restart on every run, so earlier runs may hold the same ids: each row must be whole.
        try (PreparedStatement statement = connection.prepareStatement(
                "SELECT * FROM enrollee WHERE enrollee_id BETWEEN ? AND ?")) {
            statement.setLong(1, lastId + 1);
            statement.setLong(2, lastId + 3);
            ResultSet rows = statement.executeQuery();
            int seen = 0;
            while (rows.next()) {
                // Rows from earlier runs with these ids pass too, as long as each is consistent
                // with its own id.
                long id = rows.getLong("enrollee_id");
                assertEquals("email" + id + "@gmail.com", rows.getString("email"));
                assertEquals("user" + id, rows.getString("username"));
                assertEquals(Enrollee.getPassword(), rows.getString("password"));
                assertEquals(Enrollee.getPhone(), rows.getString("phone"));
                int[] marks = new int[11];
                for (int i = 0; i < marks.length; i++) {
                    // JDBC columns are 1-based, so indexes 12 to 22 are the eleven mark columns in
                    // insert order.
                    marks[i] = rows.getInt(12 + i);
                }
                assertEquals(3, EnrolleeTest.countMarks(marks));
                seen++;
            }
            // More than three rows is allowed, but fewer means the run's own rows are missing.
            assertTrue(seen >= 3);
        }
    }

    @Test
    public void refusesBadArgumentsAndAddsNothing() throws SQLException {
        long before = countRows();
        assertEquals("wrong number of parameters", run());
        assertEquals("wrong number of parameters", run("1", "2"));
        assertEquals("parameter - number", run("abc"));
        assertEquals("number bigger than 0", run("0"));
        // One more than Integer.MAX_VALUE, so it does not fit in an int.
        assertEquals("number too big", run("2147483648"));
        // None of the refused calls may insert a row.
        assertEquals(before, countRows());
    }

    private static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Everything Main prints goes into the buffer until the original stream is restored.
        System.setOut(new PrintStream(printed));
        try {
            Main.main(args);
        } finally {
            // Restoring in finally keeps later output visible even when main throws.
            System.setOut(out);
        }
        // Trimming removes the line separator that println appends.
        return printed.toString().trim();
    }

    private long countRows() throws SQLException {
        try (ResultSet count = connection.createStatement()
                .executeQuery("SELECT COUNT(*) FROM enrollee")) {
            // COUNT(*) returns one row, so next() is called once without checking its result.
            count.next();
            return count.getLong(1);
        }
    }
}
