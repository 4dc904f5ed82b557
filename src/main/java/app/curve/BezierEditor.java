/*
 * Keeps a chain of BezierNode anchors in a BezierNodeList, turns it into an Android Path and draws
 * node and control handles on a Canvas. Walking from first along previous links gives path order.
 * Each node carries the two control points of the segment that ends at it, so the first node's
 * controls serve only the closing segment. addPoint appends a node and calls rebuildPath, which
 * rebuilds the whole path when pathDirty is set and otherwise appends just the tail's segment.
 * parsePath uses an editor with no host to turn strings into a closed Path.
 */
package app.curve;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.editor.actions.BackgroundGradient;
import app.editor.actions.EditorHost;
import app.editor.actions.FileUtils;
import widgets.ColorPicker;

import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Holds a chain of bezier nodes, builds their path and draws the
 * handles of the nodes.
 */
public final class BezierEditor {

	public int sampleCount = 5;
	public final StrokeSettings style;
	public final EditorHost owner;
	/**
	 * Node whose handles drawCurve shows as hints; addPoint sets it to the new tail and selectNear
	 * sets it to the node that was hit.
	 */
	public BezierNode selected = null;
	public final BezierNodeList curve = new BezierNodeList(this);
	/**
	 * Base radii in pixels. drawCurve divides both by the clamped zoom while drawing and puts the
	 * saved values back before it returns; selectNear derives its hit box from touchRadius.
	 */
	public float touchRadius = FileUtils.dpToPx(6), controlRadius = FileUtils.dpToPx(3);
	/**
	 * When true, rebuildPath ends the path with a segment back to the first node and addPoint
	 * refuses new points; rebuildPath forces it false while the chain has fewer than two nodes.
	 */
	public boolean closed = false;
	public final int alpha = 255;
	public final Path path = new Path();
	/**
	 * True makes rebuildPath redo the whole path; false makes it append only the tail's segment,
	 * so set it before changing earlier nodes or closed.
	 */
	public boolean pathDirty;
	/**
	 * Set true by every rebuildPath call.
	 */
	public boolean dirty = true;
	public final Paint strokePaint, outlinePaint;
	public final Paint shadowPaint, controlPaint, hintPaint, handlePaint, guidePaint;

	/** Default handle radius (2dp) */
	public static final int handleRadius;
	public final RectF bounds = new RectF(0, 0, 1, 1);
	public final Path tempPath = new Path();

	static {
		// 2dp converted to pixels and truncated to int; the constructor also copies it into the
		// default style's alpha.
		handleRadius = (int) FileUtils.dpToPx(2);
	}

	/**
	 * Creates a new BezierEditor attached to the given host.
	 */
	public BezierEditor(EditorHost view) {
		// The view may be null, as parsePath passes; rebuildPath then skips invalidation. Every
		// paint here is anti-aliased, since flag 1 is Paint.ANTI_ALIAS_FLAG.
		pathDirty = false;
		strokePaint = new Paint(1);
		outlinePaint = new Paint(1);
		shadowPaint = new Paint(1);
		// Copied from shadowPaint before shadowPaint is configured, so only the anti-alias flag
		// carries over; style, colour and width are set on controlPaint below.
		controlPaint = new Paint(shadowPaint);
		Paint pathPaint = new Paint(1);
		hintPaint = new Paint(1);
		Paint accentPaint = new Paint(1);
		handlePaint = new Paint(1);
		guidePaint = new Paint(1);
		int pickerColor = ColorPicker.defaultColor;
		int clearWhite = Color.argb(0, 255, 255, 255);
		BackgroundGradient startHead = new BackgroundGradient();
		int outlineColor = Color.parseColor("#212121");
		BackgroundGradient endHead = new BackgroundGradient();
		Paint.Cap strokeCap = Paint.Cap.ROUND;
		StrokeSettings vg = new StrokeSettings();
		Paint strokePaint = this.strokePaint;
		vg.startSize = 1;
		vg.strokeWidth = clearWhite;
		vg.startHead = startHead;
		vg.color = 1;
		vg.endSize = outlineColor;
		vg.endHead = endHead;
		vg.alpha = BezierEditor.handleRadius;
		vg.cap = strokeCap;
		style = vg;
		owner = view;
		// In drawCurve, shadowPaint and guidePaint draw the hints when pathOnly is false;
		// controlPaint and handlePaint draw them when it is true.
		shadowPaint.setColor(Color.argb(100, 0, 0, 0));
		shadowPaint.setStrokeWidth(FileUtils.dpToPx(2));
		Paint.Style fillStyle = Paint.Style.FILL;
		shadowPaint.setStyle(fillStyle);
		pathPaint.setStyle(Paint.Style.STROKE);
		pathPaint.setStrokeWidth(FileUtils.dpToPx(4));
		pathPaint.setColor(Color.argb(120, 0, 0, 0));
		controlPaint.setStyle(fillStyle);
		controlPaint.setColor(-1); // White
		shadowPaint.setStrokeWidth(FileUtils.dpToPx(2));
		controlPaint.setStrokeWidth(FileUtils.dpToPx(2));
		hintPaint.setColor(Color.argb(200, 0, 0, 0));
		accentPaint.setColor(Color.parseColor("#00bcd4")); // Cyan accent
		handlePaint.setColor(-1);
		// 1.5dp; drawCurve divides this width by the zoom and then restores it.
		handlePaint.setStrokeWidth(FileUtils.dpToPx(1) * 1.5f);
		guidePaint.setColor(Color.argb(80, 0, 0, 0));
		guidePaint.setStrokeWidth(FileUtils.dpToPx(3));
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeCap(strokeCap);
		outlinePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(strokeCap);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/**
	 * Builds a closed path from a list of coordinate strings, six per node.
	 */
	public static Path parsePath(ArrayList mData) {
		// With a null host, rebuildPath builds the path without invalidating any view.
		BezierEditor editor = new BezierEditor(null);
		// Set before nodes are added; rebuildPath still resets it to false if fewer than two nodes
		// are parsed.
		editor.closed = true;
		// A null or empty list returns the editor's empty Path.
		if (mData != null && !mData.isEmpty()) {
			BezierNodeList mNodes = editor.curve;
			mNodes.last = null;
			mNodes.first = null;
			int i = 0;
			// Reads six strings per node in constructor order: ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, x,
			// y. A size that is not a multiple of six ends in IndexOutOfBoundsException, and a
			// non-String or non-numeric element throws as well. Twelve strings give two nodes: one
			// cubic segment plus a closing segment back to the first anchor.
			while (i < mData.size()) {
				float node = Float.parseFloat((String) mData.get(i++)) + 0f;
				float node2 = Float.parseFloat((String) mData.get(i++)) + 0f;
				float node3 = Float.parseFloat((String) mData.get(i++)) + 0f;
				float node4 = Float.parseFloat((String) mData.get(i++)) + 0f;
				float mEndNode = Float.parseFloat((String) mData.get(i++)) + 0f;
				float mStartNode = Float.parseFloat((String) mData.get(i++)) + 0f;
				mNodes.add(new BezierNode(node * 1f + 0, node2 * 1f + 0,
						node3 * 1f + 0, node4 * 1f + 0,
						mEndNode * 1f + 0, mStartNode * 1f + 0));
			}
			// Forces a full rebuild; otherwise rebuildPath would only move to the last anchor of
			// the empty path.
			editor.pathDirty = true;
			editor.rebuildPath();
		}
		return editor.path;
	}

	/**
	 * Adds a new point to the curve at the given location.
	 * Returns false when the curve is closed.
	 */
	public final boolean addPoint(PointF point) {
		BezierNode ep = null;
		// A closed curve takes no more points: nothing changes and false is returned.
		if (closed) {
			return false;
		}
		BezierNodeList mNodes = this.curve;
		// The first node gets zero controls; rebuildPath later derives closing controls for a
		// first node whose four controls are all zero.
		if ((BezierNode) mNodes.last == null) {
			ep = new BezierNode(
					0, 0, 0, 0, point.x, point.y
			);
			mNodes.add(ep);
		} else {
			BezierNode tail = (BezierNode) mNodes.last;
			PointF p = new PointF(tail.x, tail.y);
			// Controls come from FileUtils.pointBetween: between the tail anchor and the new point
			// at fractions 0.15 and 0.85 here, or from the tail's ctrl2 and anchor with factor 2
			// in the other branch.
			if (((BezierNode) mNodes.last).next == null) {
				PointF ctrl1 = FileUtils.pointBetween(p, point, 0.15f, 0);
				PointF ctrl2 = FileUtils.pointBetween(p, point, 0.85f, 0);
				ep = new BezierNode(ctrl1.x, ctrl1.y, ctrl2.x, ctrl2.y, point.x, point.y);
			} else {
				BezierNode last = (BezierNode) mNodes.last;
				PointF ctrl1 = FileUtils.pointBetween(new PointF(last.ctrl2X, last.ctrl2Y), p, 2, 0);
				PointF ctrl2 = FileUtils.pointBetween(p, point, 0.6f, 0);
				ep = new BezierNode(ctrl1.x, ctrl1.y, ctrl2.x, ctrl2.y, point.x, point.y);
			}
			mNodes.add(ep);
		}
		// The new tail becomes selected. With pathDirty normally false, rebuildPath then appends
		// only this node's segment: a moveTo for the first node on an empty path, a cubicTo
		// otherwise.
		selected = (BezierNode) mNodes.last;
		rebuildPath();
		return true;
	}

	/**
	 * Draws the handles of the selected node and every node, scaled for the zoom factor.
	 */
	public final void drawCurve(Canvas canvas, boolean showHints, boolean pathOnly, float zoomFactor) {
		float ctrlRadius;
		float nodeRadius;
		float strokeWidth;
		float guideWidth;
		// Zoom is clamped to 3, so handles stop shrinking beyond that factor.
		float f = Math.min(zoomFactor, 3f);
		BezierNodeList mNodes = this.curve;
		// Returning here, before any paint width or radius changes, leaves nothing to restore.
		if (mNodes.isEmpty()) {
			return;
		}
		ctrlRadius = controlRadius;
		nodeRadius = touchRadius;
		Paint paint = handlePaint;
		strokeWidth = paint.getStrokeWidth();
		Paint paint2 = guidePaint;
		guideWidth = paint2.getStrokeWidth();
		// Widths and radii are divided for this draw only. Example: zoomFactor 5 with pathOnly
		// true gives f 3, so stroke widths are divided by 3 and both radii by 4.2.
		paint.setStrokeWidth(strokeWidth / f);
		paint2.setStrokeWidth(guideWidth / f);
		controlRadius /= f * (pathOnly ? 1.4f : 1);
		f *= pathOnly ? 1.4f : 1;
		touchRadius /= f;
		if (showHints) {
			BezierNode selected = this.selected;
			// Hints need a selected node and at least two nodes.
			if (selected != null && (BezierNode) mNodes.last != (BezierNode) mNodes.first) {
				// Handle of the segment ending at the selected node, which is its own ctrl2.
				if (selected.next != null || closed) {
					canvas.drawLine(
							selected.ctrl2X, selected.ctrl2Y,
							selected.x, selected.y, pathOnly ? paint : paint2
					);
					BezierNode children = this.selected;
					canvas.drawCircle(children.ctrl2X, children.ctrl2Y, controlRadius, pathOnly ? controlPaint : shadowPaint);
				}
				BezierNode selected2 = this.selected;
				// The outgoing segment's first control is stored on the node after the selected
				// one. At the chain's end of a closed curve, that is the first node, which holds
				// the closing segment.
				if (selected2.previous != null) {
					BezierNode previousNode = selected2.previous;
					canvas.drawLine(
							selected2.x, selected2.y,
							previousNode.ctrl1X, previousNode.ctrl1Y, pathOnly ? paint : paint2
					);
					BezierNode children2 = this.selected.previous;
					canvas.drawCircle(children2.ctrl1X, children2.ctrl1Y, controlRadius, pathOnly ? controlPaint : shadowPaint);
				} else if (closed) {
					BezierNode head = (BezierNode) mNodes.first;
					canvas.drawLine(
							selected2.x,
							selected2.y,
							head.ctrl1X,
							head.ctrl1Y, pathOnly ? paint : paint2
					);
					BezierNode children4 = (BezierNode) mNodes.first;
					canvas.drawCircle(children4.ctrl1X, children4.ctrl1Y, controlRadius, pathOnly ? controlPaint : shadowPaint);
				}
			}
		}
		// Walks from first through previous links, in the same order the path is built. Each
		// node is a dot; the selected one is ringed.
		for (BezierNode children5 = (BezierNode) mNodes.first; children5 != null; children5 = children5.previous) {
			canvas.drawCircle(children5.x, children5.y, touchRadius, pathOnly ? handlePaint : shadowPaint);
			if (children5 == selected) {
				// The selected node also gets a ring at 1.5 times the dot radius.
				canvas.drawCircle(children5.x, children5.y, touchRadius * 1.5f, pathOnly ? paint : paint2);
			}
		}
		// Restoring the saved values makes the next call scale from the base sizes again.
		paint.setStrokeWidth(strokeWidth);
		paint2.setStrokeWidth(guideWidth);
		controlRadius = ctrlRadius;
		touchRadius = nodeRadius;
	}

	/**
	 * Tries to select a node at the given coordinates. Returns true if a node was found.
	 */
	public final boolean selectNear(float x, float y, float zoomFactor) {
		// Hit test is a square around each anchor with half-width 2 * touchRadius / f, zoom
		// clamped to 3. Example: touchRadius 12 at zoom 2 accepts points within 12 pixels on each
		// axis. The first matching node in chain order wins.
		float f = Math.min(zoomFactor, 3f);
		BezierNodeList mNodes = this.curve;
		for (BezierNode children = (BezierNode) mNodes.first; children != null; children = children.previous) {
			if (Math.abs(children.x - x) <= (touchRadius / f * 2) &&
					Math.abs(children.y - y) <= (touchRadius / f) * 2) {
				selected = children;
				EditorHost listener = owner;
				if (listener == null) {
					return true;
				}
				// owner must be a BezierEditView, or the cast throws ClassCastException; moved
				// copies the view's dragging flag.
				BezierEditView view = (BezierEditView) listener;
				view.invalidate();
				if (view.dragging) {
					view.moved = true;
				} else {
					view.moved = false;
				}
				return true;
			}
		}
		// A miss leaves selected unchanged.
		return false;
	}

	/**
	 * Rebuilds the path from the current node chain.
	 */
	public final void rebuildPath() {
		BezierNodeList mNodes = this.curve;
		// A chain of zero or one node cannot be closed.
		if (BezierNodeList.count((BezierNode) mNodes.first) < 2) {
			closed = false;
		}
		if (pathDirty) {
			path.reset();
			if (!mNodes.isEmpty()) {
				Path localPath = this.path;
				// Full rebuild: move to the first anchor, then one cubicTo per following node
				// using that node's controls.
				BezierNode children = (BezierNode) mNodes.first;
				localPath.moveTo(children.x, children.y);
				BezierNode node = (BezierNode) mNodes.first;
				if (node != null) {
					node = node.previous;
				}
				for (; node != null; node = node.previous) {
					localPath.cubicTo(node.ctrl1X, node.ctrl1Y, node.ctrl2X, node.ctrl2Y, node.x, node.y);
				}
				if (closed) {
					if (!mNodes.isEmpty()) {
						BezierNode closing = (BezierNode) mNodes.first;
						if (closing != (BezierNode) mNodes.last) {
							// With reference 0, allZero means the first node's four controls are
							// all zero, as addPoint creates them.
							float[] controls = {0f, closing.ctrl1X, closing.ctrl2X, closing.ctrl1Y, closing.ctrl2Y};
							SecureRandom random = FileUtils.random;
							float reference = controls[0];
							boolean allZero = true;
							for (int i = 1; i < controls.length; i++) {
								if (controls[i] != reference) {
									allZero = false;
									break;
								}
							}
							// Closing segment has no control points yet: derive them from the neighbouring handles
							if (allZero) {
								BezierNode tail = (BezierNode) mNodes.last;
								PointF ctrl1 = FileUtils.pointBetween(new PointF(tail.ctrl2X, tail.ctrl2Y),
										new PointF(tail.x, tail.y), 2f, 0f);
								// closed implies at least two nodes, and first differs from last
								// here, so this second node exists.
								BezierNode second = ((BezierNode) mNodes.first).previous;
								BezierNode start = (BezierNode) mNodes.first;
								PointF ctrl2 = FileUtils.pointBetween(new PointF(second.ctrl1X, second.ctrl1Y),
										new PointF(start.x, start.y), 2f, 0f);
								// The derived controls are written onto the first node, so later
								// full rebuilds reuse them rather than deriving them again.
								BezierNode target = (BezierNode) mNodes.first;
								target.ctrl1X = ctrl1.x;
								target.ctrl1Y = ctrl1.y;
								target.ctrl2X = ctrl2.x;
								target.ctrl2Y = ctrl2.y;
							}
						}
					}
					BezierNode head = (BezierNode) mNodes.first;
					// The closing segment uses the first node's controls and ends on its anchor
					// before the contour is closed.
					localPath.cubicTo(head.ctrl1X, head.ctrl1Y, head.ctrl2X, head.ctrl2Y, head.x, head.y);
					localPath.close();
				}
			}
		} else if (!mNodes.isEmpty()) {
			// Incremental branch: it relies on the path already holding every earlier segment and
			// appends only the tail's; an empty path just gets a moveTo to the tail.
			BezierNode tail = (BezierNode) mNodes.last;
			if (path.isEmpty()) {
				path.moveTo(tail.x, tail.y);
			} else {
				path.cubicTo(tail.ctrl1X, tail.ctrl1Y, tail.ctrl2X, tail.ctrl2Y, tail.x, tail.y);
			}
		}
		// Cleared after both branches, so the next call appends again unless pathDirty is set
		// first.
		pathDirty = false;
		dirty = true;
		EditorHost listener = owner;
		if (listener != null) {
			// owner must be a BezierEditView; moved copies its dragging flag once invalidate is
			// requested.
			BezierEditView view = (BezierEditView) listener;
			view.invalidate();
			if (view.dragging) {
				view.moved = true;
			} else {
				view.moved = false;
			}
		}
	}
}
