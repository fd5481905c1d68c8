/*
 * Control strip for the binomial view. Pressing OK parses N as an integer and p as a decimal, then
 * passes both to the shared binCanvas's redraw.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class binControl extends Panel {
    TextField number, prob;
    binCanvas aCanvas;

    public binControl(binCanvas theCanvas) {
	    add(new Label("N:",Label.RIGHT));
	    add(number = new TextField("12",4));
	    add(new Label("p:",Label.RIGHT));
	    add(prob = new TextField(".50",4));
	    add(new Button("OK"));
	    aCanvas = theCanvas;
    }

    public boolean action(Event ev,Object arg) {
        if(ev.target instanceof Button) {
	    // A field that does not parse leaves the canvas unchanged, but the event still counts as
	    // handled.
	    try {
		int n = Integer.valueOf(number.getText().trim()).intValue();
		double p = Double.valueOf(prob.getText().trim()).doubleValue();
		aCanvas.redraw(n, p);
	    } catch (NumberFormatException e) {
		System.out.println("Number format error");
	    }
	    return true;
        }
        return false;
    }
 }
