/*
 * Control strip for the group-difference view. Pressing OK parses both fields and passes the
 * converted values to the shared fillPanel's redraw.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class GraphControls extends Panel {
    TextField mean, cut;
    fillPanel aPanel;

    public GraphControls(fillPanel thePanel) {
	    add(new Label("Red Mean:",Label.RIGHT));
	    add(mean = new TextField("60",4));
	    add(new Label("Cutoff:",Label.RIGHT));
        add(cut = new TextField("50",4));
	    add(new Button("OK"));
	    aPanel = thePanel;
    }

    public boolean action(Event ev,Object arg) {
        if(ev.target instanceof Button) {
	        try {
                double sdDiff = Double.valueOf(mean.getText().trim()).doubleValue();
                // Converts the red mean, on a scale of mean 50 with 10 points per standard
                // deviation, into a difference in standard deviations. For example, the default 60
                // gives (60-50)/10 = 1.0.
                sdDiff = (sdDiff- 50.0)/10.0;
                double aCut = Double.valueOf(cut.getText().trim()).doubleValue();
                aPanel.redraw(sdDiff, aCut);
	        } catch (NumberFormatException e) {
		        System.out.println("Number format error");
	        }
	    return true;
        }
        return false;
    }
 }
