/*
 * Draws a binomial distribution as one bar per outcome 0..n, with a matching normal curve and a
 * probability scale. paint recomputes the mean, spread and pixel layout from n and p on every
 * repaint, so redraw only stores new values. NormH relies on denom having been set in paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

class binCanvas extends Canvas {

	double p;		// probability
	double sd;		// standard deviation
	double scale;	// scale factor for normal curve on histogram
	double ew;		// width of histogram
	double mu;		// mean of histogram
	double denom;	// denominator of normal curve

	int n;			// number of events on histogram
	int ppu;		// number of pixels per unit
	int x0;			// offset of first histogram bin

   public binCanvas() {
	setBackground(Color.white);
	p	= 0.5;
	n	= 12;
    }

    public void paint(Graphics g) {


//		Do all the calculations
	    FontMetrics met = g.getFontMetrics();
	    mu 		= n * p;
        sd		= Math.sqrt(p*(1.0-p)*n);
        denom	= Math.sqrt(2*Math.PI)*sd;

    	int Fheight	= met.getHeight()+1;
		int basey	= size().height-2*Fheight;
        int lasty;
        int lastx;
        
        ew 	= (0.8*size().width);
        x0	= (int) (0.1*size().width);
        // Pixels per bin: the n+1 bins share 80% of the width, capped at 150. For example, a width
        // of 500 with n 12 gives 400/13, truncated to 30.
        ppu	= (int)Math.min(150.0,ew/(n+1));


        boolean includeodd;
        // Odd-numbered labels are dropped when a bin is narrower than a padded two-digit label.
        if(ppu < met.stringWidth(" 55 "))
        	includeodd = false;
        else
        	includeodd = true;


        // Makes the curve's peak, scale/denom, equal to 80% of the height. Bars use the same
        // factor, so each bar's height matches the density.
        scale	= 0.8*denom*size().height;

		int x		= x0;
        int left	= x0-10;
		int xm		= (int) ( mu*ppu+x0+0.5);
		double maxpr	= 0;

    	g.drawLine(x0-5,basey,x0-5,0);

 		for(int i=0; i<n+1; i++) {
			double pr	= b(p,n,i);
			maxpr 		= Math.max(pr,maxpr);


			String pstring	= Integer.toString(i);
			int lx			= (int) (met.stringWidth(pstring)/2.0+0.5);

			if(includeodd | (i%2 == 0 ))
				g.drawString(pstring,x-lx,basey+Fheight);


			g.drawLine(x,basey,x,(int)(basey-scale*pr+0.5));

 			x 	= x + ppu;
	 	 }

//		Drawing the normal curve
		double A0	= mu - 3.5*sd;
    	double Af	= mu + 3.5*sd+.01;
 		lastx		= (int) (xm - (mu-A0)*ppu +0.5);
		lasty		= basey;

		g.setColor(Color.blue);
		// Steps by 0.05 sd across ±3.5 sd. When sd is 0 (p of 0 or 1, or n of 0), the curve is
		// skipped, so NormH never divides by zero.
		for(double a=A0; a < Af && sd > 0; a=a+0.05*sd) {
			x 		= (int) (xm - (mu-a)*ppu+0.5);

			double pz	= NormH(a,mu,sd);
			int y	= (int) (basey -scale*pz+0.5);

			if(lastx >= x0)
			g.drawLine(lastx,lasty,x,y);
			lastx = x;
			lasty = y;
		}

		g.setColor(Color.black);
		double yinc = 0.1;
		if(maxpr < 0.2)
			yinc = 0.02;
		for(double yi=yinc; yi<maxpr+yinc; yi=yi+yinc) {
			String pstring 	= Double.toString(Math.round(yi*100)/100.0);
			int lx			= met.stringWidth(pstring)+4;
	    	int y			= (int) (basey -scale*yi+0.5);
			g.drawLine(left,y,left+4,y);
			y               = y + Fheight/2-3;
			g.drawString(pstring,left-lx,y);
		}



		g.drawLine(left,basey,size().width-5,basey);


    }


//		Normal curve function
	public double NormH(double x, double mean, double sd) {
		double z = (x - mean)/sd;
		return Math.exp(-1*z*z/2)/denom;
	}



	// Binomial function
	public double b(double p, int n, int x) {
		double px 	= Math.pow(p,x)*Math.pow((1.0-p),(n-x));
		return nper(n,x)*px;
	}

	// Number of combinations of x elements from n
	public double nper(int n, int x) {
		int n1 = n+1;
		double r = 1;
		// Uses C(n,x) = C(n,n-x) and multiplies before dividing, so r equals C(n,i) after each
		// step. For example, n 12 and x 2 give 12, then 12*11/2 = 66.
		int xx = Math.min(x,n-x);
		for(int i=1; i<xx+1; i++) {
			r=r*(n1-i);
			r=r/i;
		}
		return r;
	}

	 public void redraw(int nn,double pp) {
        	n 	= nn;
        	p	= pp;

		      repaint();
	 }



}
