/*
 * Draws a blue normal curve for a group at mean 50 and a red one shifted by sdDiff standard
 * deviations, on one score axis with a cutoff line. paint uses zprob to compare the areas above
 * the cutoff, then prints that ratio and the variance share.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

class fillPanel extends Panel {
	double xinc;
	double xscale;         // Scale factor for normal area
	double firsty;
	double cutOff;
	double sdDiff;
	double z;
    int w;
    double offSet;
    Color lineColor = Color.black;
	
public fillPanel() {
    setBackground(Color.white);
	sdDiff = 1.0;	
	cutOff = 50.0;
	double sd = 1.0;	
	xscale = 1.5/(Math.sqrt(2*Math.PI)*sd);
	}

    void drawNormal(Graphics g,double offSet) {
		double nextx = 0.0;
		double x=nextx;
 		double lasty=f(-3.5);
 		firsty = lasty;
   		double z = -3.5;
   		// 280 steps of 0.025 cover z from -3.5 to 3.5. Each step is xinc pixels wide, shifted
   		// right by offSet steps.
   		for (int i=1; i<=280; i++) {
   	 		z+=.025;
   	 		double thisy = f(z);
    		nextx = (i+offSet)*xinc;
    		g.drawLine((int)x, (int)lasty, (int)nextx, (int)thisy);
    		x=nextx;
    		lasty=thisy;
   	  	}
   	  	g.setColor(Color.black);
   	  	g.drawLine(0, (int)f(-3.5), bounds().width, (int)f(-3.5));
	}

	double f(double x) {
        double t = bounds().height;
        return t-Math.exp(-(x*x)/2)*t*xscale-70.0;
    	}


	public void paint(Graphics g) {
		int Fheight;
		int x;
		int y1,y2;
		double z1,z2;
		FontMetrics met	= g.getFontMetrics();

     	 // 40 steps make one z unit, so the shift is 40 steps per standard deviation of
     	 // difference. xinc fits the 280 steps plus that shift into the width less 12 pixels.
     	 offSet = Math.abs(40.0*sdDiff);
     	 xinc = bounds().width-12;
      	 xinc/=(280+offSet);
   	
	 	int N 		= (int)Math.rint(sdDiff);
	 	N 			= Math.abs(N);
	 	
		double L1 = 20.0;
		double O1,O2,rounded,p1,p2;
	 	double ratio;
	 	
	//	Drawing normals	
	
	 	z1 	= (cutOff-50.0)/10.0;
    	z2	= z1-sdDiff;
     	
     	// The lower-mean curve starts at the left. When red is lower, blue is shifted instead, and
     	// the labels start N tens earlier.
     	if(sdDiff > 0) {
        	O1 			= 0;
  	   		O2			= offSet;
		   	} 
		else {	  
        	O1			= offSet;
        	O2			= 0; 
	        L1			= 20-10*N;
	    }   
    
     
        g.setColor(Color.blue);
        drawNormal(g,O1);
        g.setColor(Color.red);
        drawNormal(g,O2);
        
		Fheight	= met.getHeight()+1;
	

	
 		
	// draw the axis labels 
		y1 = (int)firsty;
		y2 = y1+Fheight+3;
        for(int i=0; i<N+8; i++) {
        	// Score s lies at step 4s-60 of the blue curve, so 50 sits at step 140, the centre,
        	// and 10 points span 40 steps.
        	x=(int)((20.0+(L1-20.0)*4.0+O1)*xinc);
        	String label = Integer.toString((int)L1);
        	int lx = met.stringWidth(label)/2;
        	if(x+lx < bounds().width) {
        		g.drawString(label,x-lx,y2);		
        		g.drawLine(x,y1,x,y1+5);
			    }
	     	L1+=10.0;
        	}
     		x=(int)((20.0+(cutOff-20.0)*4.0+O1)*xinc);
     		g.drawLine(x, (int)firsty, x, (int)Math.min(f(z1), f(z2)));
	 
     	p1 = zprob(z1); 
     	p2 = zprob(z2);
     	
     	
     	String xlabel;
  		y1	= 50+(int)firsty; 
    	// Divides the larger upper-tail area by the smaller. With the defaults, z1 is 0 and z2 is
    	// -1, giving areas of about 0.5 and 0.84, a Red to Blue ratio of about 1.68.
    	if(p1 > p2) {
    		ratio = p1/p2;
    		xlabel = "Blue to Red ratio";
			}
		else  {
			ratio = p2/p1;
			xlabel = "Red to Blue ratio";
		}
    	int chop = (int)( 1000*ratio+0.5);
	 	rounded 	= chop/1000.0;	 
    	xlabel += " to the right of the cutoff = "+Double.toString(rounded)+" : 1";
    	g.drawString(xlabel,10,y1);
    	
    	double dsq 	= sdDiff*sdDiff;
    	// Gives d²/(d²+4) in tenths of a percent. A d of 1 gives chop 200, shown as 20.0%.
    	chop 	= (int)(1000.0*dsq/(dsq+4)+0.5);
    	rounded 	= chop/10.0;	 
    	
    	String xlabel2 = "Percent of variance explained by group = "+Double.toString(rounded)+"%"; 
    	
    	y1	+= Fheight+1;
     	g.drawString(xlabel2,10,y1);
	}
	
		
//	Upper-tail normal probability by series approximation
	double zprob(double z) {
		double b;
		boolean flag;
	
		if(z < -7.0)
			return 1.0;
		if (z > 7.0)
			return 0.0;
	
		if(z < 0.0)
			flag = true;
		else 
			flag	= false;
	
		z 		= Math.abs(z);
		b 		= 0.0;
		double s 		= Math.sqrt(2.0)/3.0*z;
		double HH 		= 0.5;
		
		for(int i=0;i<12;i++) {
			double a 	= Math.exp(-HH*HH/9.0)*Math.sin(HH*s)/HH;
			b		+= a;
			HH 		= HH + 1.0;
		}
	
		// Takes the upper tail for |z| from the 12-term series, then reflects negative z.
		double p 		= 0.5 - b/Math.PI;
		if(flag)
			p = 1.0 - p;
		return p;
	}
	 public void redraw(double aDiff, double aCut) {
        
		sdDiff = aDiff;
		cutOff = aCut;
     
		repaint();
	}

}
