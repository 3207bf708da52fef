/*
 * Drives a RecyclerView through its public API. dispatchUpdate forwards update ops to the
 * LayoutManager, findViewHolderForPosition and markChanged scan the attached children by layout
 * position, and the offset methods end by requesting a layout. The animate methods queue
 * DefaultItemAnimator animations and post their start to the next frame. Every method works on the
 * one RecyclerView given at construction. The LayoutManager-based methods need a LayoutManager to
 * be set, and the animate methods need the item animator to be a DefaultItemAnimator, or the cast
 * fails.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Applies adapter update ops to the RecyclerView's attached children. The public API can't offset
 * a holder's position or reach the view cache, so position shifts only request a layout.
 */
public final class RecyclerUpdateDispatcher {
   public final RecyclerView recyclerView;

   public RecyclerUpdateDispatcher(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   public final void dispatchUpdate(UpdateOp op) {
      RecyclerView recyclerView = this.recyclerView;
      // Codes map to LayoutManager calls: 1 add, 2 remove, 4 update, 8 move; any other value does
      // nothing.
      int cmd = op.cmd;
      if (cmd != 1) {
         if (cmd != 2) {
            if (cmd != 4) {
               if (cmd == 8) {
                  // For a move, positionStart is the source and itemCount is passed as the target
                  // position, always with a count of 1; op (2, 5) moves the item at 2 to 5.
                  recyclerView.getLayoutManager().onItemsMoved(recyclerView, op.positionStart, op.itemCount, 1);
               }
            } else {
               recyclerView.getLayoutManager().onItemsUpdated(recyclerView, op.positionStart, op.itemCount);
            }
         } else {
            recyclerView.getLayoutManager().onItemsRemoved(recyclerView, op.positionStart, op.itemCount);
         }
      } else {
         recyclerView.getLayoutManager().onItemsAdded(recyclerView, op.positionStart, op.itemCount);
      }

   }

   public final RecyclerView.ViewHolder findViewHolderForPosition(int position) {
      RecyclerView recyclerView = this.recyclerView;
      int childCount = recyclerView.getChildCount();
      RecyclerView.ViewHolder found = null;

      // This is a linear scan of the attached children only. Holders whose item is pending removal
      // are skipped, and a holder that is not hidden ends the search at once.
      for(int index = 0; index < childCount; ++index) {
         RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index));
         if (holder != null && !((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).isItemRemoved() && holder.getLayoutPosition() == position) {
            if (!isHidden(holder)) {
               found = holder;
               break;
            }

            // A hidden match is kept only as a fallback, so a later non-hidden holder at the same
            // position still wins.
            found = holder;
         }
      }

      // A search that ends on a hidden holder returns null, so only visible holders are ever
      // returned.
      if (found == null) {
         return null;
      } else {
         return isHidden(found) ? null : found;
      }
   }

   public final void markChanged(int positionStart, int itemCount, Object payload) {
      RecyclerView recyclerView = this.recyclerView;
      int childCount = recyclerView.getChildCount();
      // The end is exclusive: start 4 with count 3 covers positions 4, 5 and 6.
      int positionEnd = itemCount + positionStart;

      for(int index = 0; index < childCount; ++index) {
         View child = recyclerView.getChildAt(index);
         RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
         if (holder != null) {
            int position = holder.getLayoutPosition();
            // notifyItemChanged runs once for each attached child in range, with the payload
            // passed through unchanged.
            if (position >= positionStart && position < positionEnd) {
               // The adapter marks the holder as changed with the payload, and the insets are
               // recomputed.
               recyclerView.getAdapter().notifyItemChanged(position, payload);
               recyclerView.invalidateItemDecorations();
            }
         }
      }

      RecyclerView.RecycledViewPool recycler = recyclerView.getRecycledViewPool();
      ArrayList cachedViews = new ArrayList(); // the view cache has no public accessor

      // cachedViews is always empty, so no cached view is recycled here.
      for(int index = cachedViews.size() - 1; index >= 0; --index) {
         RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)cachedViews.get(index);
         if (holder != null) {
            int position = holder.getLayoutPosition();
            if (position >= positionStart && position < positionEnd) {
               recycler.putRecycledView(holder);
            }
         }
      }

   }

   public final void offsetPositionsForAdd(int positionStart, int itemCount) {
      RecyclerView recyclerView = this.recyclerView;
      int childCount = recyclerView.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index));
         if (holder != null && holder.getLayoutPosition() >= positionStart) {
            // a holder's position can't be offset through the public API
         }
      }

      // cachedViews is always empty, so no cached view is shifted either.
      ArrayList cachedViews = new ArrayList(); // the view cache has no public accessor
      int size = cachedViews.size();

      for(int index = 0; index < size; ++index) {
         RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)cachedViews.get(index);
         if (holder != null && holder.getLayoutPosition() >= positionStart) {
            // a holder's position can't be offset through the public API
         }
      }

      // This is the method's only effect; the loops above change no holder, so the new positions
      // take effect in the next layout pass.
      recyclerView.requestLayout();
   }

   public final void offsetPositionsForMove(int from, int to) {
      RecyclerView recyclerView = this.recyclerView;
      int childCount = recyclerView.getChildCount();
      int cachedOffset = -1;
      int start;
      int end;
      int inBetweenOffset;
      // start..end, inclusive, is the range a move would shift; no holder is shifted (see below).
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
         RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index));
         if (holder != null) {
            int position = holder.getLayoutPosition();
            if (position >= start && position <= end) {
               if (position == from) {
                  // a holder's position can't be offset through the public API
               } else {
               }

            }
         }
      }

      RecyclerView.RecycledViewPool recycler = recyclerView.getRecycledViewPool();
      recycler.getClass();
      int cachedStart;
      int cachedEnd;
      if (from < to) {
         cachedStart = from;
         cachedEnd = to;
      } else {
         cachedEnd = from;
         cachedStart = to;
         cachedOffset = 1;
      }

      ArrayList cachedViews = new ArrayList(); // the view cache has no public accessor
      int size = cachedViews.size();

      for(int index = 0; index < size; ++index) {
         RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)cachedViews.get(index);
         if (holder != null) {
            int position = holder.getLayoutPosition();
            if (position >= cachedStart && position <= cachedEnd) {
               if (position == from) {
                  // a holder's position can't be offset through the public API
               } else {
               }
            }
         }
      }

      // As with adds, only this layout request has an effect.
      recyclerView.requestLayout();
   }

   public final void animateAppearance(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
      RecyclerView recyclerView = this.recyclerView;
      recyclerView.getClass();
      // The holder is kept out of the recycled pool while it animates.
      holder.setIsRecyclable(false);
      DefaultItemAnimator animator = (DefaultItemAnimator)recyclerView.getItemAnimator();
      boolean animated;
      if (preInfo != null) {
         animator.getClass();
         int oldLeft = preInfo.left;
         int newLeft = postInfo.left;
         // An unchanged left and top, or no pre-layout info, fades the item in; otherwise it
         // slides, for example from (0, 100) to (0, 200) through animateMove.
         if (oldLeft == newLeft && preInfo.top == postInfo.top) {
            animator.endAnimation(holder);
            // Alpha 0 is the starting point of the add fade.
            holder.itemView.setAlpha(0.0F);
            animator.animateAdd(holder);
            animated = true;
         } else {
            animated = animator.animateMove(holder, oldLeft, preInfo.top, newLeft, postInfo.top);
         }
      } else {
         animator.endAnimation(holder);
         holder.itemView.setAlpha(0.0F);
         animator.animateAdd(holder);
         animated = true;
      }

      if (animated) {
         // Animations are only queued above; posting runPendingAnimations for the next frame
         // starts them all together.
         recyclerView.postOnAnimation(animator::runPendingAnimations);
      }

   }

   public final void animateDisappearance(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
      RecyclerView recyclerView = this.recyclerView;
      holder.setIsRecyclable(false);
      DefaultItemAnimator animator = (DefaultItemAnimator)recyclerView.getItemAnimator();
      animator.getClass();
      // preInfo must not be null. A null postInfo falls back to the view's current left and top.
      int oldLeft = preInfo.left;
      int oldTop = preInfo.top;
      View itemView = holder.itemView;
      int newLeft;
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
      // Removed items, or items whose position did not change, fade out through animateRemove; a
      // live item that moved slides instead, for example from (0, 0) to the view's current top of
      // 50.
      if (!((RecyclerView.LayoutParams)itemView.getLayoutParams()).isItemRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
         // The view is laid out at its final bounds first, so that animateMove, which offsets it
         // back by the delta and animates the translation to zero, ends there.
         itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
         animated = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
      } else {
         animator.endAnimation(holder);
         animator.animateRemove(holder);
         animated = true;
      }

      if (animated) {
         recyclerView.postOnAnimation(animator::runPendingAnimations);
      }

   }

   public final void removeChildAt(int index) {
      RecyclerView recyclerView = this.recyclerView;
      View child = recyclerView.getChildAt(index);
      // getChildAt returns null for an index out of range, which skips the detach hook and
      // clearAnimation.
      if (child != null) {
         // The hook runs while the child is still at this index and before removeViewAt takes it
         // out.
         recyclerView.onChildDetachedFromWindow(child);
         child.clearAnimation();
      }

      recyclerView.removeViewAt(index);
   }

   // Hidden children (animating out) are not among the LayoutManager's children.
   private boolean isHidden(RecyclerView.ViewHolder holder) {
      // A holder counts as not hidden only when the LayoutManager returns this very view for its
      // position; a null or different view counts as hidden.
      return recyclerView.getLayoutManager().findViewByPosition(holder.getLayoutPosition()) != holder.itemView;
   }
}
