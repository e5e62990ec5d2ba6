/*
 * Opens one JDBC connection from the url, user and password in the classpath resource
 * database.properties when constructed, and keeps it for the object's lifetime. doAction reuses a
 * single prepared insert to write the requested number of enrollees, each built with a random
 * speciality id, and destroy closes the connection. Callers are expected to construct, call
 * doAction any number of times, then call destroy. Connection, insert and close failures print a
 * short message and are rethrown as RuntimeException.
 */
package by.dorromex.generator.creator;

import by.dorromex.generator.entity.Enrollee;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Inserts random enrollees into the MariaDB table that src/main/resources/schema.sql creates,
 * over the connection that database.properties describes.
 */
public class Creator {

    /**
     * Upper bound for takeSpecialityId, which yields ids 1 to 10.
     */
    private static final int NUMBER_OF_SPECIALITIES = 10;
    private static final String DATABASE_PROPERTIES = "/database.properties";
    // Values in the column order of the enrollee table in schema.sql.
    private static final String INSERT_ENROLLEE = "INSERT INTO enrollee VALUES (?, ?, ?, ?, ?, " +
            "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Opened by the constructor and shared by every doAction call until destroy closes it; a
     * doAction after destroy fails, because JDBC rejects statements on a closed connection.
     */
    private Connection connection;

    public Creator() {
        Properties properties = new Properties();
        // If the resource is missing the stream is null, and load then throws
        // NullPointerException, which this catch does not cover.
        try (InputStream input = Creator.class.getResourceAsStream(DATABASE_PROPERTIES)) {
            properties.load(input);
            this.connection = DriverManager.getConnection(properties.getProperty("url"),
                    properties.getProperty("user"), properties.getProperty("password"));
        } catch (IOException | SQLException e) {
            System.out.println("can't connect to database");
            // Wrapping stops construction, so no Creator exists without an open connection.
            throw new RuntimeException(e);
        }
    }

    public void doAction(int numberOfEnrollees) {
        // The statement is prepared once and closed by try-with-resources even when an insert
        // fails; under JDBC's default auto-commit, rows written before a failure stay.
        try (PreparedStatement statement = connection.prepareStatement(INSERT_ENROLLEE)) {
            // Zero or a negative count inserts nothing.
            for (int i = 0; i < numberOfEnrollees; i++) {
                Enrollee enrollee = new Enrollee(takeSpecialityId());
                statement.setLong(1, enrollee.getEnrolleeId());
                statement.setString(2, enrollee.getEmail());
                statement.setString(3, enrollee.getUsername());
                // Password and phone come from static getters, so every row gets the same values.
                statement.setString(4, Enrollee.getPassword());
                statement.setString(5, Enrollee.getPhone());
                statement.setLong(6, enrollee.getPassportId());
                statement.setString(7, enrollee.getCountryDomen());
                statement.setLong(8, enrollee.getSpecialityId());
                statement.setString(9, enrollee.getSurname());
                statement.setString(10, enrollee.getName());
                statement.setString(11, enrollee.getSecondname());
                statement.setInt(12, enrollee.getRussianLang());
                statement.setInt(13, enrollee.getBelorussianLang());
                statement.setInt(14, enrollee.getPhysics());
                statement.setInt(15, enrollee.getMath());
                statement.setInt(16, enrollee.getChemistry());
                statement.setInt(17, enrollee.getBiology());
                statement.setInt(18, enrollee.getForeignLang());
                statement.setInt(19, enrollee.getHistoryOfBelarus());
                statement.setInt(20, enrollee.getSocialStudies());
                statement.setInt(21, enrollee.getGeography());
                statement.setInt(22, enrollee.getHistory());
                statement.setInt(23, enrollee.getCertificate());
                statement.setString(24, enrollee.getDate());
                // One executeUpdate per enrollee, so each row is a separate round trip to the
                // database.
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            System.out.println("can't insert enrollee");
            throw new RuntimeException(e);
        }
    }

    public void destroy() {
        try {
            connection.close();
        } catch (SQLException e) {
            System.out.println("can't close connection");
            throw new RuntimeException(e);
        }
    }

    private long takeSpecialityId() {
        // Uniform over 1 to NUMBER_OF_SPECIALITIES inclusive.
        double num = 1F + Math.random() * NUMBER_OF_SPECIALITIES;
        // Example: Math.random() of 0.537 gives 1 + 5.37 = 6.37, floored to 6; draws just under
        // 1.0 give 10.99…, floored to 10.
        return (long) Math.floor(num);
    }
}
