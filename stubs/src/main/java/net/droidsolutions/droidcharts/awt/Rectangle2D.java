/* Stand-in for the DroidCharts library (not served by any registry): only what XYLineChart calls. */
package net.droidsolutions.droidcharts.awt;

/**
 * A rectangle given by its top-left corner, width and height.
 */
public abstract class Rectangle2D {

	public abstract double getX();

	public abstract double getY();

	public abstract double getWidth();

	public abstract double getHeight();

	public static class Double extends Rectangle2D {

		public double x;
		public double y;
		public double width;
		public double height;

		public Double(double x, double y, double w, double h) {
			this.x = x;
			this.y = y;
			this.width = w;
			this.height = h;
		}

		@Override
		public double getX() {
			return x;
		}

		@Override
		public double getY() {
			return y;
		}

		@Override
		public double getWidth() {
			return width;
		}

		@Override
		public double getHeight() {
			return height;
		}
	}
}
