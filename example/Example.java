import gardalin.AssociationID;
import gardalin.impl.AssociationIDImpl;

/**
 * A caller's part: sets and reads each ID of an association ID.
 * Run after the build with: java -cp target/classes example/Example.java
 */
public class Example {

    public static void main(String[] args) {
        AssociationID id = new AssociationIDImpl();
        id.setCallerID(AssociationID.Caller.MQ);
        id.setLinkID("order-4711");
        id.getStitchIDs().put("session", "s-42");
        id.getStitchIDs().put("user", "alice");
        System.out.println("caller: " + id.getCallerID());
        System.out.println("link:   " + id.getLinkID());
        System.out.println("stitch: " + id.getStitchIDs());
        try {
            id.setCallerID(100);
        } catch (IllegalArgumentException e) {
            System.out.println("refused: " + e.getMessage());
        }
    }
}
