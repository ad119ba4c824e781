import com.porder;
import java.sql.ResultSet;

// Plays porder's caller: saves the order given as arguments (desk, three counts, member), then lists every saved order.
public class PlaceOrder {
    public static void main(String[] args) throws Exception {
        new porder(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]), args[4]).add();
        ResultSet rs = new porder().queryAll();
        while (rs != null && rs.next()) {
            System.out.println(rs.getString("desk") + " " + rs.getInt("pro1") + " " + rs.getInt("pro2") + " "
                    + rs.getInt("pro3") + " " + rs.getString("member") + " " + rs.getInt("sum"));
        }
    }
}
