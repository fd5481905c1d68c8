/*
 * Applet that lays out a fillPanel in the centre and, below it, the GraphControls strip that
 * redraws it.
 */
import java.applet.Applet;
import java.awt.BorderLayout;

public class GroupDiff extends Applet {
    GraphControls controls;
    fillPanel myPanel;

    public void init() {
        setLayout(new BorderLayout());
	    myPanel = new fillPanel();
        add("Center", myPanel);
	    add("South",controls = new GraphControls(myPanel));
    }
}
