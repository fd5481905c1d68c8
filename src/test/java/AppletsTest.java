/*
 * Tests four applet classes by pressing their OK button the way AWT delivers it and then recording
 * the text their panels paint. pressOk captures System.out so a test can tell whether an error
 * message was printed. drawnStrings paints onto an offscreen image through a graphics wrapper that
 * records each string. Each test calls init() and then sizes the panel before painting, because
 * the image takes the component's width and height. The last two tests call the numeric helpers
 * directly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DebugGraphics;
import org.junit.jupiter.api.Test;

class AppletsTest {

    /** Paints the component onto an image and returns the strings it draws, in order. */
    static List<String> drawnStrings(Component c) {
        List<String> drawn = new ArrayList<>();
        // BufferedImage rejects a zero width or height, so an unsized component would fail here.
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Only drawString is overridden, so each string is recorded before being drawn and other
        // drawing calls pass straight through.
        c.paint(new DebugGraphics(image.createGraphics()) {
            @Override
            public void drawString(String s, int x, int y) {
                drawn.add(s);
                super.drawString(s, x, y);
            }
        });
        return drawn;
    }

    /** Delivers the OK button's action as AWT does and returns what was printed. */
    static String pressOk(Container controls) {
        Button ok = null;
        // Keeps the last Button found; if there is none, ok stays null and the event has no
        // target.
        for (Component c : controls.getComponents())
            if (c instanceof Button) ok = (Button) c;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The finally block restores the real stream, so a failing assertion cannot leave later
        // tests writing into this buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            // The old AWT action handler returns true when it handled the event.
            assertTrue(controls.action(new Event(ok, Event.ACTION_EVENT, "OK"), "OK"));
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void groupDiffShowsRatioAndVarianceForTypedValues() {
        GroupDiff applet = new GroupDiff();
        applet.init();
        applet.myPanel.setSize(500, 340);
        applet.controls.mean.setText("70");
        applet.controls.cut.setText("60");
        // Empty output means the typed values parsed without an error.
        assertEquals("", pressOk(applet.controls));
        List<String> expected = List.of("Red to Blue ratio to the right of the cutoff = 5.303 : 1",
                "Percent of variance explained by group = 50.0%");
        List<String> drawn = drawnStrings(applet.myPanel);
        // Only the last two drawn strings are the summary lines checked here.
        assertEquals(expected, drawn.subList(drawn.size() - 2, drawn.size()));

        // After a blank cutoff fails to parse, the panel must still show the summary from the last
        // good input.
        applet.controls.cut.setText("");
        assertTrue(pressOk(applet.controls).contains("Number format error"));
        drawn = drawnStrings(applet.myPanel);
        assertEquals(expected, drawn.subList(drawn.size() - 2, drawn.size()));
    }

    @Test
    void binomDemoDrawsHistogramAxesForTypedValues() {
        binom_demo applet = new binom_demo();
        applet.init();
        applet.myCanvas.setSize(500, 340);
        applet.controls.number.setText("30");
        applet.controls.prob.setText("0.3");
        assertEquals("", pressOk(applet.controls));
        List<String> drawn = drawnStrings(applet.myCanvas);
        List<String> outcomes = new ArrayList<>();
        // Outcome labels 0, 2, ..., 30 come first, 16 of them, followed by the axis tick labels.
        for (int i = 0; i <= 30; i += 2) outcomes.add(Integer.toString(i));
        assertEquals(outcomes, drawn.subList(0, outcomes.size()));
        List<String> ticks = drawn.subList(outcomes.size(), drawn.size());
        assertEquals(List.of("0.02", "0.04", "0.06", "0.08", "0.1", "0.12", "0.14", "0.16"), ticks);

        applet.controls.number.setText("thirty");
        assertTrue(pressOk(applet.controls).contains("Number format error"));
        // A failed parse leaves n and p at their last valid values.
        assertEquals(30, applet.myCanvas.n);
        assertEquals(0.3, applet.myCanvas.p);

        applet.controls.number.setText("12");
        applet.controls.prob.setText("0");
        assertEquals("", pressOk(applet.controls));
        // The timeout makes the test fail instead of hanging if painting with p of 0 never
        // finishes.
        drawn = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> drawnStrings(applet.myCanvas));
        assertEquals("12", drawn.get(12));
    }

    @Test
    void binomialCoefficientsAndProbabilities() {
        binCanvas canvas = new binCanvas();
        // Both calls expect 10, the number of ways to choose 2 or 3 items from 5.
        assertEquals(10.0, canvas.nper(5, 2));
        assertEquals(10.0, canvas.nper(5, 3));
        double sum = 0;
        // Summing b over every outcome from 0 to 30 must give 1 within 1e-9.
        for (int i = 0; i <= 30; i++) sum += canvas.b(0.3, 30, i);
        assertEquals(1.0, sum, 1e-9);
    }

    @Test
    void upperTailNormalArea() {
        fillPanel panel = new fillPanel();
        // zprob gives the area above z, so a negative z gives more than half.
        assertEquals(0.5, panel.zprob(0), 1e-9);
        assertEquals(0.1587, panel.zprob(1), 1e-4);
        assertEquals(0.8413, panel.zprob(-1), 1e-4);
        assertEquals(1.0, panel.zprob(-7.5));
        assertEquals(0.0, panel.zprob(7.5));
    }
}
