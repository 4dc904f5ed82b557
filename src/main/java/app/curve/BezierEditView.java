/*
 * Edits a list of Bezier curves, each a BezierEditor with a linked BezierNodeList, a built path,
 * two paints and a selected node. The editor whose selected node is non-null is the active one,
 * and getSelectedBezier finds it. mode picks what a down does: 3 picks a curve to move whole, 2
 * picks a node or one of its control points, and any other value appends a point. The down stores
 * the drag kind in the editor's sampleCount, which each move reads to shift points and rebuild the
 * path. onDraw styles the paints from the curve's StrokeSettings and draws. beziers and touchPoint
 * are not set by the constructor and must be assigned before any touch or draw.
 */
package app.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.editor.actions.FileUtils;
import app.editor.actions.ControlsView;
import app.editor.actions.ToolListener;
import app.preferences.IntOps;

import java.util.ArrayList;
import java.util.Iterator;

import cydetec.waeditor.wamaker.MainActivity;

public final class BezierEditView extends View
		implements BezierListener, ToolListener {

	public ArrayList beziers;
	public int mode;
	public float lastX;
	public float lastY;
	public float hitRadius;
	public boolean dragging;

	public PointF touchPoint;
	public PointF pressPoint;

	public boolean moved;

	public BezierEditView(Context context) {
		super(context);
	}

	/**
	 * Returns the first editor in list order that has a selected node, or null when none has one.
	 */
	private BezierEditor getSelectedBezier() {
		Iterator it = beziers.iterator();

		BezierEditor bezier;
		do {
			if (!it.hasNext()) {
				return null;
			}
			bezier = (BezierEditor) it.next();
		} while (bezier.selected == null);

		return bezier;
	}

	/**
	 * Clears the selection on every existing curve, then appends a new editor seeded with the
	 * given point.
	 */
	public final void startBezier(float x, float y) {
		ArrayList beziers = this.beziers;
		Iterator it = beziers.iterator();

		while (it.hasNext()) {
			BezierEditor bezier = (BezierEditor) it.next();
			bezier.selected = null;
		}

		BezierEditor created = new BezierEditor(this);
		beziers.add(created);
		created.addPoint(new PointF(x, y));
		getSelectedBezier();
		invalidate();
	}

	/**
	 * The returned list holds each editor's own Path object in list order, so later edits to a
	 * curve show through it.
	 */
	public ArrayList<Path> getAllPaths() {
		ArrayList beziers = this.beziers;
		int size = beziers.size();
		ArrayList<Path> paths = new ArrayList<>(size);
		Iterator iterator = beziers.iterator();

		while (iterator.hasNext()) {
			BezierEditor bezier = (BezierEditor) iterator.next();
			paths.add(bezier.path);
		}

		return paths;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Iterator iterator = beziers.iterator();

		while (iterator.hasNext()) {
			BezierEditor bezier = (BezierEditor) iterator.next();
			boolean dirty = bezier.dirty;
			RectF bounds = bezier.bounds;
			StrokeSettings style = bezier.style;

			// Bounds are only needed when a gradient shader has to be fitted to the curve
			if (dirty
					&& (style.startSize == 2 || style.color == 2)) {
				float alpha = style.alpha * 0.5F;

				BezierNode node, next;
				BezierNodeList binding = bezier.curve;
				node = (BezierNode) binding.first;

				if (node != null) {
					float x = node.x;
					float y = node.y;
					// A 2 by 2 box around the first node keeps a single-node curve from having
					// empty bounds. Nodes are then walked from first through their previous links.
					bounds.set(x - 1.0F, y - 1.0F, x + 1.0F, y + 1.0F);

					for (node = (BezierNode) binding.first; node != null;
							node = node.previous) {
						bounds.set(Math.min(node.x, bounds.left),
								Math.min(node.y, bounds.top),
								Math.max(node.x, bounds.right),
								Math.max(node.y, bounds.bottom));
					}

					// Each segment runs from node.next to node, using node's two control points.
					// The points FileUtils.curveExtremes returns for it are merged in, so the box
					// is not limited to the nodes.
					for (node = ((BezierNode) binding.first).previous; node != null;
							node = node.previous) {
						next = node.next;
						ArrayList<PointF> curvePoints = (ArrayList<PointF>) FileUtils.curveExtremes(
								new PointF(next.x, next.y),
								new PointF(node.ctrl1X, node.ctrl1Y),
								new PointF(node.ctrl2X, node.ctrl2Y),
								new PointF(node.x, node.y));

						for (PointF point : curvePoints) {
							bounds.set(Math.min(point.x, bounds.left),
									Math.min(point.y, bounds.top),
									Math.max(point.x, bounds.right),
									Math.max(point.y, bounds.bottom));
						}
					}

					BezierEditor owner = (BezierEditor) binding.owner;
					// A closed curve with more than one node adds the closing segment, from the
					// last node back to the first with the first node's control points.
					if (owner.closed
							&& BezierNodeList.count((BezierNode) binding.first) > 1) {
						node = (BezierNode) binding.last;
						ArrayList<PointF> closingCurve = (ArrayList<PointF>) FileUtils.curveExtremes(
								new PointF(node.x, node.y),
								new PointF(
										((BezierNode) binding.first).ctrl1X,
										((BezierNode) binding.first).ctrl1Y),
								new PointF(
										((BezierNode) binding.first).ctrl2X,
										((BezierNode) binding.first).ctrl2Y),
								new PointF(
										((BezierNode) binding.first).x,
										((BezierNode) binding.first).y));

						for (PointF point : closingCurve) {
							bounds.set(Math.min(point.x, bounds.left),
									Math.min(point.y, bounds.top),
									Math.max(point.x, bounds.right),
									Math.max(point.y, bounds.bottom));
						}
					}

					// Grows the box by half of style.alpha, which is also the outline stroke width
					// set below. For example, alpha 8 widens each side by 4, so a wide outline
					// stays inside the shader area.
					bounds.inset(-alpha, -alpha);
				} else {
					// An empty curve gets a unit box.
					bounds.set(0, 0, 1, 1);
				}
				// dirty is cleared only on this branch, so a curve without a gradient stays dirty.
				bezier.dirty = false;
			}

			Paint strokePaint = bezier.strokePaint;
			if (style.startSize == 2) {
				strokePaint.setShader((bezier.style.startHead).createShader(bounds));
			} else {
				strokePaint.setShader(null);
				// Paint.setColor also replaces the alpha, so bezier.alpha is applied after the
				// color for both paints.
				strokePaint.setColor(style.strokeWidth);
			}

			strokePaint.setAlpha(bezier.alpha);
			Paint outlinePaint = bezier.outlinePaint;
			if (bezier.style.color == 2) {
				outlinePaint.setShader((bezier.style.endHead).createShader(bounds));
			} else {
				outlinePaint.setShader(null);
				outlinePaint.setColor(style.endSize);
			}

			outlinePaint.setAlpha(bezier.alpha);
			outlinePaint.setStrokeWidth(bezier.style.alpha);

			Paint.Cap cap;
			outlinePaint.setStrokeCap(cap = bezier.style.cap);
			// The join follows the cap: round gives round, butt gives bevel, and any other cap
			// gives miter.
			outlinePaint.setStrokeJoin(cap == Paint.Cap.ROUND ? Paint.Join.ROUND : (cap == Paint.Cap.BUTT ? Paint.Join.BEVEL : Paint.Join.MITER));

			strokePaint.setStrokeCap(cap = bezier.style.cap);
			strokePaint.setStrokeJoin(cap == Paint.Cap.ROUND ? Paint.Join.ROUND : (cap == Paint.Cap.BUTT ? Paint.Join.BEVEL : Paint.Join.MITER));

			Path path = bezier.path;
			// The outline is drawn first and skipped at width zero, so the stroke paint lies on
			// top. drawCurve then runs twice, the false pass before the true one.
			if (outlinePaint.getStrokeWidth() != 0.0F) {
				canvas.drawPath(path, outlinePaint);
			}

			canvas.drawPath(path, strokePaint);
			bezier.drawCurve(canvas, mode == 2, false, hitRadius);
			bezier.drawCurve(canvas, mode == 2, true, hitRadius);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		dragging = event.getActionMasked() == MotionEvent.ACTION_MOVE;
		touchPoint.set(event.getX(), event.getY());
		PointF touch = touchPoint;
		float x = touch.x;
		float y = touch.y;
		// The first touch on an empty editor creates a curve at that point, so selection has a
		// candidate.
		if (beziers.isEmpty()) {
			startBezier(x, y);
		}

		BezierEditor bezier = getSelectedBezier();
		if (bezier == null) {
			return true;
		}

		int action = event.getActionMasked();
		BezierNodeList curve = bezier.curve;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Hit-tests every curve. A hit on any other curve clears the current one's selection,
			// and the first selected curve in list order becomes the target. Without such a hit,
			// the current curve stays the target. Type 4 makes each move shift the whole curve.
			if (mode == 3) {
				Iterator iterator = beziers.iterator();
				while (iterator.hasNext()) {
					BezierEditor selected = (BezierEditor) iterator.next();
					if (selected.selectNear(x, y, hitRadius)
							&& selected != bezier) {
						bezier.selected = null;
					}
				}
				BezierEditor target = getSelectedBezier();
				if (target != null) {
					bezier = target;
				}
				bezier.sampleCount = 4;
			} else if (mode == 2) {
				bezier.selectNear(x, y, hitRadius);
				float dist = hitRadius;
				BezierNode selected = bezier.selected;

				if (selected != null) {
					PointF selectedPoint = new PointF(selected.x, bezier.selected.y);
					// Example: hitRadius 10 caps decit at 3. With touchRadius 30 the threshold is
					// 30 / 3 * 2 = 20 px, so a touch 25 px off the node on either axis picks a
					// control point rather than the node.
					float decit = Math.min(dist, 3.0F);

					// Away from the node itself: pick whichever control point is closer
					if (Math.abs(selectedPoint.x - x) >= bezier.touchRadius / decit * 2.0F
							|| Math.abs(selectedPoint.y - y) >= bezier.touchRadius / decit * 2.0F) {
						PointF nextCtrl = null;
						PointF new1 = null;
						// The node's own ctrl2 exists when it has a next node or the curve is
						// closed. The ctrl1 on its other side lives on the previous node, or on
						// the first node of a closed curve.
						if (bezier.selected.next != null || bezier.closed) {
							BezierNode node = bezier.selected;
							nextCtrl = new PointF(node.ctrl2X,
									node.ctrl2Y);
						}

						if (bezier.selected.previous != null) {
							BezierNode previous = bezier.selected.previous;
							new1 = new PointF(previous.ctrl1X, previous.ctrl1Y);
						} else if (bezier.closed) {
							BezierNode first = (BezierNode) curve.first;
							new1 = new PointF(first.ctrl1X, first.ctrl1Y);
						}

						// Type 1 means the selected node's ctrl2, 3 the neighbouring ctrl1, and 2
						// the node itself. When both handles exist the nearer one wins, and a tie
						// goes to 3.
						if (nextCtrl == null && new1 == null) {
							bezier.sampleCount = 2;
						} else if (nextCtrl == null) {
							bezier.sampleCount = 3;
						} else if (new1 == null) {
							bezier.sampleCount = 1;
						} else {
							float neworgdist = (float)Math.sqrt((nextCtrl.x - x) * (nextCtrl.x - x) + (nextCtrl.y - y) * (nextCtrl.y - y));
							float newdist = (float)Math.sqrt((new1.x - x) * (new1.x - x) + (new1.y - y) * (new1.y - y));
							bezier.sampleCount = neworgdist < newdist ? 1 : 3;
						}
					} else {
						bezier.sampleCount = 2;
					}
				}
				getSelectedBezier();
			} else {
				// When addPoint refuses the point, a fresh curve is started there and becomes the
				// one the drag continues on.
				if (bezier.addPoint(new PointF(x, y))) {
					getSelectedBezier();
				} else {
					startBezier(x, y);
					bezier = (BezierEditor) beziers.get(beziers.size() - 1);
				}
				bezier.sampleCount = 2;
			}

			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = x - lastX;
			float dy = y - lastY;
			lastX = x;
			lastY = y;
			int type = bezier.sampleCount;
			// With snapping on, the average of all node positions is snapped, and the resulting
			// offset is applied to every node and both its control points, keeping the shape.
			// Example: average x 100 and dx 3; if snapX returns 105 for 103, every point moves by
			// 5.
			if (type == 4) {
				ControlsView control = MainActivity.workArea.controlsView;
				if (control != null && control.snapping) {
					// Snap the curve's center instead of every single node
					PointF center = new PointF();
					BezierNode node = (BezierNode) curve.first;
					if (node != null) {
						float count = 0.0F;
						while (node != null) {
							center.set(center.x + node.x, center.y + node.y);
							node = node.previous;
							count += 1.0F;
						}
						center.set(center.x / count, center.y / count);
					}
					dx = MainActivity.workArea.snapX(center.x + dx, 0.0F, true) - center.x;
					dy = MainActivity.workArea.snapY(center.y + dy, 0.0F, true) - center.y;
				}

				for (BezierNode node = (BezierNode) curve.first; node != null; node = node.previous) {
					node.ctrl1X += dx;
					node.ctrl2X += dx;
					node.x += dx;
					node.ctrl1Y += dy;
					node.ctrl2Y += dy;
					node.y += dy;
				}
				bezier.pathDirty = true;
				bezier.rebuildPath();
			} else {
				if (bezier.selected != null) {
					// The drag kind goes through IntOps.decrement and then DragModeMap.cases to
					// pick a case.
					switch (DragModeMap.cases[IntOps.decrement(type)]) {
					case 1:
						// Case 1 moves the node by a snapped delta and carries its attached
						// control points along, keeping their offsets. Cases 2 and 3 each snap one
						// control point to its new absolute place.
						float moveX = MainActivity.workArea.snapX(bezier.selected.x + dx, 0.0F, true) - bezier.selected.x;
						float selectedY = bezier.selected.y;
						float moveY = MainActivity.workArea.snapY(selectedY + dy, 0.0F, true) - selectedY;
						bezier.selected.x += moveX;
						bezier.selected.y = selectedY + moveY;

						if (bezier.selected.next != null || bezier.closed) {
							bezier.selected.ctrl2X += moveX;
							bezier.selected.ctrl2Y += moveY;
						}

						BezierNode previous = bezier.selected.previous;
						if (previous != null) {
							previous.ctrl1X += moveX;
							previous.ctrl1Y += moveY;
						} else if (bezier.closed) {
							BezierNode first = (BezierNode) curve.first;
							first.ctrl1X += moveX;
							first.ctrl1Y += moveY;
						}
						break;
					case 2:
						BezierNode node = bezier.selected;
						if (node.next != null || bezier.closed) {
							node.ctrl2X = MainActivity.workArea.snapX(node.ctrl2X + dx, 0.0F, true);
							bezier.selected.ctrl2Y = MainActivity.workArea.snapY(bezier.selected.ctrl2Y + dy, 0.0F, true);
						}
						break;
					case 3:
						BezierNode previousNode = bezier.selected.previous;
						if (previousNode != null) {
							previousNode.ctrl1X = MainActivity.workArea.snapX(previousNode.ctrl1X + dx, 0.0F, true);
							previousNode = bezier.selected.previous;
							previousNode.ctrl1Y = MainActivity.workArea.snapY(previousNode.ctrl1Y + dy, 0.0F, true);
						} else if (bezier.closed) {
							BezierNode firstNode = (BezierNode) curve.first;
							firstNode.ctrl1X = MainActivity.workArea.snapX(firstNode.ctrl1X + dx, 0.0F, true);
							firstNode = (BezierNode) curve.first;
							firstNode.ctrl1Y = MainActivity.workArea.snapY(firstNode.ctrl1Y + dy, 0.0F, true);
						}
						break;
					default:
						break;
					}
					bezier.pathDirty = true;
					bezier.rebuildPath();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Resets the view's translation and sets sampleCount to 5 before telling the work area
			// the touch ended.
			setX(0);
			setY(0);
			
			bezier.sampleCount = 5;
			MainActivity.workArea.onTouchUp();

			if (moved) {
				moved = false;
			}
			break;
		}

		return true;
	}

	public void setListener(BezierCallback callback) {
	}
}
