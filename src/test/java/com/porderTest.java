/*
 * Checks porder against a live database: each test saves orders under a member name made unique by
 * nanoTime, then reads them back with saved or queryAll, and rows keeps only that member's rows so
 * other runs don't interfere.
 */
package com;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import org.junit.Test;

public class porderTest {
    private final String member = "张三" + System.nanoTime();

    private String rows(ResultSet rs) throws Exception {
        String found = "";
        while (rs.next()) {
            if (member.equals(rs.getString("member"))) {
                // Counts are joined without spaces, so counts 2, 1 and 0 give "A1 210 160;".
                found += rs.getString("desk") + " " + rs.getInt("pro1") + rs.getInt("pro2") + rs.getInt("pro3")
                        + " " + rs.getInt("sum") + ";";
            }
        }
        return found;
    }

    private String saved() throws Exception {
        try (Connection conn = porder.getConn();
             PreparedStatement ps = conn.prepareStatement("select * from porder where member = ? order by desk")) {
            ps.setString(1, member);
            return rows(ps.executeQuery());
        }
    }

    @Test
    public void pricesFromCountsAndSetters() {
        porder order = new porder("A1", 2, 1, 0, member);
        // Prices follow from these asserts: pro3 costs 70, pro2 costs 60 (D4 has 2 for 120), so
        // pro1 costs 50 (2×50+60=160).
        assertEquals(160, order.getSum());
        order.setPro3(1);
        assertEquals(230, order.getSum());
    }

    @Test
    public void connectsAndSavesOrders() throws Exception {
        assertTrue(new porder("A1", 2, 1, 0, member).add());
        new porder("B2", 0, 0, 3, member).add();
        assertEquals("A1 210 160;B2 003 210;", saved());
        // Removing the driver that accepts MySQL URLs makes porder's connection fail; finally
        // restores it for later tests.
        Driver driver = DriverManager.getDriver("jdbc:mysql://");
        DriverManager.deregisterDriver(driver);
        try {
            assertFalse(new porder().add());
            assertNull(new porder().queryAll());
        } finally {
            DriverManager.registerDriver(driver);
        }
    }

    @Test
    public void refusedRowIsReportedAndNotStored() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // add prints its SQL error to standard output, so output is captured and restored even if
        // the assert fails.
        System.setOut(new PrintStream(printed));
        try {
            assertFalse(new porder("a desk too long for its column", 1, 0, 0, member).add());
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Error-add SQLException"));
        // Empty means the refused row stored nothing for this member.
        assertEquals("", saved());
    }

    @Test
    public void listsAllOrders() throws Exception {
        new porder("C3", 1, 1, 1, member).add();
        new porder("D4", 0, 2, 0, member).add();
        assertEquals("C3 111 180;D4 020 120;", rows(new porder().queryAll()));
    }
}
