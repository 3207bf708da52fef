package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Applies adapter update ops and position shifts to the RecyclerView's attached children and to
 * its cached views.
 */
public final class RecyclerUpdateDispatcher {
   public final RecyclerView recyclerView;

   public RecyclerUpdateDispatcher(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   /**
    * cmd values are 1 add, 2 remove, 4 update and 8 move. Any other value is ignored.
    */
   public final void dispatchUpdate(UpdateOp op) {
      RecyclerView recyclerView = this.recyclerView;
      int cmd = op.cmd;
      if (cmd != 1) {
         if (cmd != 2) {
            if (cmd != 4) {
               if (cmd == 8) {
                  recyclerView.q.onItemsMoved(op.positionStart, op.itemCount);
               }
            } else {
               recyclerView.q.onItemsUpdated(op.positionStart, op.itemCount);
            }
         } else {
            recyclerView.q.onItemsRemoved(op.positionStart, op.itemCount);
         }
      } else {
         recyclerView.q.onItemsAdded(op.positionStart, op.itemCount);
      }

   }

   /**
    * A visible match returns at once, and a hidden one is kept only as a fallback. A hidden result
    * is then reported as null, so only a non-removed, non-hidden holder is ever returned.
    */
   public final ItemHolder findViewHolderForPosition(int position) {
      RecyclerView recyclerView = this.recyclerView;
      int childCount = recyclerView.j.getUnfilteredChildCount();
      ItemHolder found = null;

      for(int index = 0; index < childCount; ++index) {
         ItemHolder holder = RecyclerView.J(recyclerView.j.getUnfilteredChildAt(index));
         if (holder != null && !holder.isRemoved() && holder.position == position) {
            if (!recyclerView.j.isHidden(holder.itemView)) {
               found = holder;
               break;
            }

            found = holder;
         }
      }

      if (found == null) {
         return null;
      } else {
         return recyclerView.j.isHidden(found.itemView) ? null : found;
      }
   }

   public final void markChanged(int positionStart, int itemCount, Object payload) {
      RecyclerView recyclerView = this.recyclerView;
      int childCount = recyclerView.j.getUnfilteredChildCount();
      // The range is half-open: start 3 with count 2 marks positions 3 and 4.
      int positionEnd = itemCount + positionStart;

      for(int index = 0; index < childCount; ++index) {
         View child = recyclerView.j.getUnfilteredChildAt(index);
         ItemHolder holder = RecyclerView.J(child);
         if (holder != null && !holder.shouldIgnore()) {
            int position = holder.position;
            if (position >= positionStart && position < positionEnd) {
               // Flag 2 and the payload mark the holder as changed, and its insets are marked
               // dirty so they are recomputed.
               holder.addFlags(2);
               holder.addChangePayload(payload);
               ((ItemLayoutParams)child.getLayoutParams()).insetsDirty = true;
            }
         }
      }

      ItemRecycler recycler = recyclerView.g;
      ArrayList cachedViews = recycler.cachedViews;

      // Cached views in range are recycled from the end backwards, so a removal does not shift the
      // indexes still to visit.
      for(int index = cachedViews.size() - 1; index >= 0; --index) {
         ItemHolder holder = (ItemHolder)cachedViews.get(index);
         if (holder != null) {
            int position = holder.position;
            if (position >= positionStart && position < positionEnd) {
               holder.addFlags(2);
               recycler.recycleCachedViewAt(index);
            }
         }
      }

      recyclerView.n0 = true;
   }

   public final void offsetPositionsForAdd(int positionStart, int itemCount) {
      RecyclerView recyclerView = this.recyclerView;
      int childCount = recyclerView.j.getUnfilteredChildCount();

      for(int index = 0; index < childCount; ++index) {
         ItemHolder holder = RecyclerView.J(recyclerView.j.getUnfilteredChildAt(index));
         // Holders at or after positionStart shift by itemCount. Start 2 with count 3 moves
         // position 5 to 8.
         if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
            holder.offsetPosition(itemCount, false);
            recyclerView.j0.structureChanged = true;
         }
      }

      // Cached views get the same shift but do not flag a structure change.
      ArrayList cachedViews = recyclerView.g.cachedViews;
      int size = cachedViews.size();

      for(int index = 0; index < size; ++index) {
         ItemHolder holder = (ItemHolder)cachedViews.get(index);
         if (holder != null && holder.position >= positionStart) {
            holder.offsetPosition(itemCount, false);
         }
      }

      recyclerView.requestLayout();
      recyclerView.m0 = true;
   }

   public final void offsetPositionsForMove(int from, int to) {
      RecyclerView recyclerView = this.recyclerView;
      int childCount = recyclerView.j.getUnfilteredChildCount();
      int cachedOffset = -1;
      int start;
      int end;
      int inBetweenOffset;
      // Only positions from start to end, inclusive, move. The moved item jumps by to - from and
      // the rest step one toward from. From 2 to 5: 2 becomes 5, and 3..5 become 2..4.
      if (from < to) {
         start = from;
         end = to;
         inBetweenOffset = -1;
      } else {
         end = from;
         start = to;
         inBetweenOffset = 1;
      }

      for(int index = 0; index < childCount; ++index) {
         ItemHolder holder = RecyclerView.J(recyclerView.j.getUnfilteredChildAt(index));
         if (holder != null) {
            int position = holder.position;
            if (position >= start && position <= end) {
               if (position == from) {
                  holder.offsetPosition(to - from, false);
               } else {
                  holder.offsetPosition(inBetweenOffset, false);
               }

               recyclerView.j0.structureChanged = true;
            }
         }
      }

      ItemRecycler recycler = recyclerView.g;
      recycler.getClass();
      int cachedStart;
      int cachedEnd;
      // cachedOffset stays -1 when from < to and becomes 1 otherwise, matching inBetweenOffset
      // above.
      if (from < to) {
         cachedStart = from;
         cachedEnd = to;
      } else {
         cachedEnd = from;
         cachedStart = to;
         cachedOffset = 1;
      }

      ArrayList cachedViews = recycler.cachedViews;
      int size = cachedViews.size();

      for(int index = 0; index < size; ++index) {
         ItemHolder holder = (ItemHolder)cachedViews.get(index);
         if (holder != null) {
            int position = holder.position;
            if (position >= cachedStart && position <= cachedEnd) {
               if (position == from) {
                  holder.offsetPosition(to - from, false);
               } else {
                  holder.offsetPosition(cachedOffset, false);
               }
            }
         }
      }

      recyclerView.requestLayout();
      recyclerView.m0 = true;
   }

   /**
    * With no preInfo, or an unchanged left and top, the holder fades in from alpha 0 as a pending
    * addition; otherwise it animates a move.
    */
   public final void animateAppearance(ItemHolder holder, ItemPosition preInfo, ItemPosition postInfo) {
      RecyclerView recyclerView = this.recyclerView;
      recyclerView.getClass();
      // Marked non-recyclable before any animation is queued.
      holder.setIsRecyclable(false);
      ItemMoveAnimator animator = (ItemMoveAnimator)recyclerView.O;
      boolean animated;
      if (preInfo != null) {
         animator.getClass();
         int oldLeft = preInfo.left;
         int newLeft = postInfo.left;
         if (oldLeft == newLeft && preInfo.top == postInfo.top) {
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0F);
            animator.pendingAdditions.add(holder);
            animated = true;
         } else {
            animated = animator.animateMove(holder, oldLeft, preInfo.top, newLeft, postInfo.top);
         }
      } else {
         animator.resetAnimation(holder);
         holder.itemView.setAlpha(0.0F);
         animator.pendingAdditions.add(holder);
         animated = true;
      }

      if (animated) {
         recyclerView.T();
      }

   }

   public final void animateDisappearance(ItemHolder holder, ItemPosition preInfo, ItemPosition postInfo) {
      RecyclerView recyclerView = this.recyclerView;
      recyclerView.g.unscrapView(holder);
      recyclerView.f(holder);
      holder.setIsRecyclable(false);
      ItemMoveAnimator animator = (ItemMoveAnimator)recyclerView.O;
      animator.getClass();
      int oldLeft = preInfo.left;
      int oldTop = preInfo.top;
      View itemView = holder.itemView;
      int newLeft;
      // With no postInfo, the view's current left and top are the target.
      if (postInfo == null) {
         newLeft = itemView.getLeft();
      } else {
         newLeft = postInfo.left;
      }

      int newTop;
      if (postInfo == null) {
         newTop = itemView.getTop();
      } else {
         newTop = postInfo.top;
      }

      boolean animated;
      // A removed holder, or one that did not move, becomes a pending removal. Otherwise the view
      // is laid out at its new spot and animated from the old one.
      if (!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
         // Width and height are kept; only the origin moves to newLeft/newTop.
         itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
         animated = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
      } else {
         animator.resetAnimation(holder);
         animator.pendingRemovals.add(holder);
         animated = true;
      }

      if (animated) {
         recyclerView.T();
      }

   }

   public final void removeChildAt(int index) {
      RecyclerView recyclerView = this.recyclerView;
      View child = recyclerView.getChildAt(index);
      // Cleanup runs only when a child exists at index; removeViewAt runs either way.
      if (child != null) {
         recyclerView.o(child);
         child.clearAnimation();
      }

      recyclerView.removeViewAt(index);
   }
}
