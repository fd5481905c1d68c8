// Stand-in for the applet host (browser plug-in or appletviewer), which no longer exists: it
// creates the applet named as the argument, places it in a frame, calls init() and start(),
// and shows it. Run with: java -cp target/classes stubs/AppletViewer.java GroupDiff
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletViewer {
    @SuppressWarnings("removal")
    public static void main(String[] args) throws Exception {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Frame frame = new Frame(args[0]);
        frame.setSize(500, 400);
        frame.add(applet, BorderLayout.CENTER);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Exits without calling stop() or destroy(), unlike appletviewer.
                System.exit(0);
            }
        });
        applet.init();
        applet.start();
        frame.setVisible(true);
    }
}
