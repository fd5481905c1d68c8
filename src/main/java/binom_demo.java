/*
 * Applet that lays out a binCanvas in the centre and, below it, the binControl that redraws it.
 */
import java.applet.Applet;
import java.awt.BorderLayout;

public class binom_demo extends Applet {
    binControl controls;
    binCanvas myCanvas;

    public void init() {
        setLayout(new BorderLayout());
	    myCanvas = new binCanvas();
        add("Center", myCanvas);
	    add("South",controls = new binControl(myCanvas));
    }
}
