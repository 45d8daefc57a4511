package com.syrerio.nv390.flcp.cmdrecv;

import com.syrerio.nv390.flcp.common.FLCPLog;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * <h2>FLCP Agents UI utility class</h2>
 */
public class FLCP_UI_Util {
	private static final String COPYRIGHT =	"IBM Confidential - OCO Source Materials\n" +
											"5697-ENV \u00A9 Copyright IBM Corp. 2009\n" +
											"The source code for this program is not published or otherwise\n" +
											"divested of its trade secrets, irrespective of what has been\n" +
											"deposited with the U.S. Copyright Office.";

	public static final String RIGHT = "RIGHT";
	public static final String LEFT = "LEFT";
	public static final String CENTER = "CENTER";

	private static String className = FLCP_UI_Util.class.getName();

	/**
	 * Sets up text areas, labels, or fields in rows and columns for
	 * the given container in a grid using the given layout manager.
	 * @param parent the container in which to arrange the components
	 * @param layout the layout manager to use to arrange the components
	 * @param rows number of rows
	 * @param cols number of columns
	 * @param spacer pixels of padding between rows and columns
	 * @param currentSOUTH the current south anchoring spring for formatting
	 * @param currentEAST the current east anchoring spring for formatting
	 * @param startCompNum the first component of the rows and columns
	 */
	public static void setupItems(
			Container parent,
			SpringLayout layout,
			int rows, int cols,
			int spacer,
			Spring currentSOUTH,
			Spring currentEAST,
			int startCompNum) {
		String methodName = "setupItems";
		FLCPLog.entry(className,methodName);
		int height = 0;
		ArrayList<Integer> widths = new ArrayList<Integer>();

		// One slot per column, seeded with zero so the first pass can keep the widest preferred
		// width seen in each column.
		for (int c = 0; c < cols; c++) {
			widths.add(0);
		}

		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {

				// Components are read by flat index r*cols+c+startCompNum, so the container must
				// hold at least startCompNum + rows*cols children in row-major order or
				// getComponent throws.
				Component comp = parent.getComponent(r*cols+c+startCompNum);
				Integer tempInt = (new Integer((int)comp.getPreferredSize().getWidth()));

				if (tempInt > widths.get(c)) widths.set(c, tempInt);

				// A single height is shared by all rows: the tallest preferred height among every
				// component in the grid.
				if (comp.getPreferredSize().getHeight() > height) height = (int)comp.getPreferredSize().getHeight();
			}
		}

		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {

				Component comp = parent.getComponent(r*cols+c+startCompNum);

				int currentWidth = spacer;
				// A column's x is the left spacer plus, for each earlier column, a spacer and that
				// column's widest width; with spacer 5 and widths 40, 60, column 2 starts at
				// 5+45+65 = 115.
				for (int w=0;w<c;w++) currentWidth = currentWidth + spacer + widths.get(w);

				Spring x = Spring.constant(currentWidth);

				// Rows stack below currentSOUTH, and a shorter component is centred vertically in
				// its row by half the height difference, so a 20-pixel field in a 30-pixel row
				// moves down 5.
				Spring y = Spring.constant(
						spacer +
						r*(spacer+height) +
						currentSOUTH.getValue() +
						(height - (int)comp.getPreferredSize().getHeight()) / 2);

				SpringLayout.Constraints constraints = layout.getConstraints(comp);
				constraints.setX(x);
				constraints.setY(y);
			}
		}

		// Width of the whole grid, same sum as for x but over all columns, ending without a
		// trailing spacer.
		int totalWidth = spacer;
		for (int c=0;c<cols;c++ ) totalWidth = totalWidth + spacer + widths.get(c);

		// The parent's south edge grows by one spacer-plus-height per row and a closing spacer, so
		// a later call can pass this value back as currentSOUTH to stack another grid below.
		Spring bottom = Spring.constant( currentSOUTH.getValue() + (spacer+height)*rows + spacer);
		Spring right;
		// The east edge only widens: an earlier grid wider than this one keeps its width.
		if (currentEAST.getValue() > totalWidth)
			right = Spring.constant( currentEAST.getValue() );
		else
			right = Spring.constant( totalWidth );

		SpringLayout.Constraints pCons = layout.getConstraints(parent);
		pCons.setConstraint(SpringLayout.SOUTH, bottom);
		pCons.setConstraint(SpringLayout.EAST, right);
		FLCPLog.exit(className,methodName);
	}

	/**
	 * Sets the alignment for the given components using the given layout manager.
	 * <br />---------------------
	 * LEFT
	 * <br />---------------------
	 * CENTER
	 * <br />---------------------
	 * RIGHT
	 * <br />---------------------
	 *
	 * @param parent the container in which to arrange the components
	 * @param layout the layout to use for the specified container of components
	 * @param justify type of alignment (LEFT, CENTER, RIGHT)
	 * @param startComp the first component arrange in a group based on justification type
	 * @param rows number of rows
	 * @param cols number of columns
	 * @param spacer pixels of padding between components
	 */
	public static void setAlignment(
			Container parent,
			SpringLayout layout,
			String justify,
			int startComp,
			int rows, int cols,
			int spacer) {
		String methodName = "setAlignment";
		FLCPLog.entry(className,methodName);

		// The parent width is read once, so the parent's width constraint must already hold its
		// final value before alignment.
		SpringLayout.Constraints pCons = layout.getConstraints(parent);
		int width = pCons.getWidth().getValue();

		for (int r = 0; r < rows; r++) {

			// rowWidth starts with one spacer and adds a spacer before each component, giving
			// spacer*(cols+1) plus the widths.
			int rowWidth = spacer;
			for (int c = 0; c < cols; c++) {
				Component comp = parent.getComponent(r*cols+c+startComp);
				SpringLayout.Constraints constraints = layout.getConstraints(comp);
				rowWidth = rowWidth + spacer + constraints.getWidth().getValue();
			}

			int curWidth = 0;
			// Centering starts at half the leftover width plus one spacer; with width 300,
			// rowWidth 200 and spacer 5 the first component sits at 55.
			if (justify.equalsIgnoreCase(CENTER))
				curWidth = ((width - rowWidth)/2) + spacer ;

			for (int c = 0; c < cols; c++) {

				// Right alignment walks the row from its last column back, so each component lands
				// just left of the one placed before it, with a spacer gap from the right edge.
				if (justify.equalsIgnoreCase(RIGHT)) {
					int reversedCol = (cols-c)-1;
					Component comp = parent.getComponent(r*cols+reversedCol+startComp);
					SpringLayout.Constraints constraints = layout.getConstraints(comp);
					curWidth += spacer + constraints.getWidth().getValue();
					constraints.setX(Spring.constant(width - curWidth));
				}
				else if (justify.equalsIgnoreCase(CENTER)) {
					Component comp = parent.getComponent(r*cols+c+startComp);
					SpringLayout.Constraints constraints = layout.getConstraints(comp);
					constraints.setX(Spring.constant(curWidth));
					curWidth += spacer + constraints.getWidth().getValue();
				}
				else if (!justify.equalsIgnoreCase(LEFT)) {
					Exception e = new Exception();
					FLCPLog.exception(className,methodName,e);
				}
			}
		}
		FLCPLog.exit(className,methodName);
	}

	public static void center(JFrame frame) {

		GraphicsEnvironment graphics =
				GraphicsEnvironment.getLocalGraphicsEnvironment();

		Point center = graphics.getCenterPoint();

		Rectangle screen = graphics.getMaximumWindowBounds();
		// The frame is kept between half the usable screen and the full usable screen in each
		// dimension.
		int w = Math.max(screen.width / 2, Math.min(frame.getWidth(), screen.width));
		int h = Math.max(screen.height / 2, Math.min(frame.getHeight(), screen.height));

		int x = (center.x) - (w / 2);
		int y = (center.y) - (h / 2);

		frame.setBounds(x, y, w, h);
		// When the clamped size fills the usable screen in both directions the frame is also set
		// to maximized.
		if (w == screen.width && h == screen.height)
			frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frame.validate();
	}
}
