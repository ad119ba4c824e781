/*
 * Holds one order (a desk, three product quantities, a member) and its total, priced at 50, 60 and
 * 70 per unit of the three products. It can insert itself into the porder table and read back
 * every row of that table. The MySQL driver is loaded once when the class loads. add and queryAll
 * each open their own connection through getConn and close it before returning.
 */
package com;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public class porder {
    private String desk;
    private int pro1;
    private int pro2;
    private int pro3;
    private String member;
    /**
     * Kept in step only by the constructor and getSum, so after a setter it is stale until getSum
     * runs.
     */
    private int sum;

    static{
        try{
            Class.forName("com.mysql.cj.jdbc.Driver"); //加载驱动
        }
        catch(ClassNotFoundException ex) {
            // A missing driver is only printed, so later connection attempts fail inside getConn
            // and yield null.
            System.out.println("No Driver");
        }
    }

    public porder() {

    }
    public porder(String desk, int pro1, int pro2, int pro3, String member) {
        this.desk = desk;
        this.pro1 = pro1;
        this.pro2 = pro2;
        this.pro3 = pro3;
        this.member = member;
        // Example: quantities 2, 1, 0 give 2*50+1*60+0*70 = 160.
        this.sum = pro1*50+pro2*60+pro3*70;
    }
    public void setDesk(String desk) {
        this.desk = desk;
    }
    public void setPro1(int pro1) {
        this.pro1 = pro1;
    }
    public void setPro2(int pro2) {
        this.pro2 = pro2;
    }
    public void setPro3(int pro3) {
        this.pro3 = pro3;
    }
    public void setMember(String member) {
        this.member = member;
    }


    public String getDesk() {
        return desk;
    }
    public int getPro1() {
        return pro1;
    }
    public int getPro2() {
        return pro2;
    }
    public int getPro3() {
        return pro3;
    }
    public String getMember() {
        return member;
    }
    public int getSum() {
        // Recomputed on each call so changes made through the setters are counted.
        sum = pro1*50+pro2*60+pro3*70;
        return sum;
    }

    /**
     * *获取数据库连接
     * @return返回数据库连接对象
     */
    public static Connection getConn(){
        String url ="jdbc:mysql://localhost:3306/order?useUnicode=true&characterEncoding=utf8";
        String user ="root";
        String pass ="<DB_PASSWORD>";
        try {
            // Each call opens a new connection, which the caller must close.
            return DriverManager.getConnection(url, user, pass);

        }
        catch(SQLException ex){
            System.out.println("No Connection");
            // Callers treat null as failure rather than catching an exception.
            return null;

        }
    }

    public boolean add(){
        String sql ="insert into porder(desk, pro1, pro2, pro3, member, sum) values(?, ?, ?, ?, ?, ?)";
        Connection conn = getConn();
        if(conn == null){
            return false;
        }
        // Closes the statement and then the connection, including when an exception is thrown.
        try(
        conn;
        PreparedStatement ps = conn.prepareStatement(sql);
        ){
            ps.setString(1,getDesk());
            ps.setInt(2,getPro1());
            ps.setInt(3,getPro2());
            ps.setInt(4,getPro3());
            ps.setString(5,getMember());
            // Stores the total from the current quantities rather than the possibly stale field.
            ps.setInt(6,getSum());
            ps.executeUpdate();
            return true;
        }
        catch(SQLException ex){
            System.out.println("Error-add SQLException");
            return false;
        }
    }

    public ResultSet queryAll(){

        String sql ="select * from porder";
        Connection conn = getConn();
        if(conn == null){
            return null;
        }
        try(
                conn;
                Statement st = conn.createStatement();
                ResultSet rs = st.executeQuery(sql)
        ) {
            // Copies the rows, so the caller reads them after the connection is closed.
            CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
            rows.populate(rs);
            return rows;
        }
        catch(SQLException ex){
            System.out.println("Error-queryAll");
            // Null here and on a failed connection look the same to the caller.
            return null;
        }
    }
}
