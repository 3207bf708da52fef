/*
 * onCreate builds the five page descriptions first, then looks up the button and dots, then gives
 * the pager its adapter and page callback. The adapter reads the same pages list it is handed. The
 * dispatcher works on the activity's public fields, so those fields are assigned before the
 * callback is registered.
 */
package com.example.pandora.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alcon.fitscan.R;
import com.example.pandora.baseclasses.models.OnBoardingDataObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickHandler;
import unnamed.PageChangeDispatcher;

/**
 * The tutorial shown after sign-in until it is finished once: five pages in a pager with a dot
 * for each. PageChangeDispatcher marks the current page's dot and turns the button into "let's go"
 * on the last page; the button (ClickHandler's onboarding case) ends the tutorial and opens home.
 */
public class OnBoardingActivity extends AppCompatActivity {
    /** A page's show-lets-go flag is 0 only on the last page. */
    public final List<OnBoardingDataObject> pages = new ArrayList<>();
    /**
     * Its text and action change on the last page, through the page callback and the click
     * handler.
     */
    public AppCompatButton actionButton;
    /**
     * One dot per page, in page order. Adding a page needs another dot here and in the layout.
     */
    public AppCompatImageView firstDot, secondDot, thirdDot, fourthDot, fifthDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // The last two arguments are 1 on the first four pages and 0 on the fifth. Reordering or
        // adding pages must keep the 0s on whichever page comes last.
        pages.add(new OnBoardingDataObject(R.string.onboard_title_1, R.string.onboard_text_1, R.drawable.onboard_page_1, 1, 1));
        pages.add(new OnBoardingDataObject(R.string.onboard_title_2, R.string.onboard_text_2, R.drawable.onboard_page_2, 1, 1));
        pages.add(new OnBoardingDataObject(R.string.onboard_title_3, R.string.onboard_text_3, R.drawable.onboard_page_3, 1, 1));
        pages.add(new OnBoardingDataObject(R.string.onboard_title_4, R.string.onboard_text_4, R.drawable.onboard_page_4, 1, 1));
        pages.add(new OnBoardingDataObject(R.string.onboard_title_5, R.string.onboard_text_5, R.drawable.onboard_page_5, 0, 0));

        actionButton = findViewById(R.id.action_button);
        firstDot = findViewById(R.id.first_dot);
        secondDot = findViewById(R.id.second_dot);
        thirdDot = findViewById(R.id.third_dot);
        fourthDot = findViewById(R.id.fourth_dot);
        fifthDot = findViewById(R.id.fifth_dot);
        // One handler serves the button for every page; kind 9 picks its onboarding branch.
        actionButton.setOnClickListener(new ClickHandler(9, this));

        ViewPager2 pager = findViewById(R.id.view_pager);
        // The adapter keeps a reference to pages, not a copy, so the list must be complete before
        // the pager binds.
        pager.setAdapter(new PageAdapter(pages));
        pager.registerOnPageChangeCallback(new PageChangeDispatcher(this));
    }

    /** One onboarding_page view per page: its title, text and image. */
    static final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The activity's own list; the adapter never modifies it.
         */
        private final List<OnBoardingDataObject> pages;

        PageAdapter(List<OnBoardingDataObject> pages) {
            this.pages = pages;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the view to the parent
            // itself.
            View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.onboarding_page, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the page.
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder keeps no view references, so each bind finds the title, text and image
            // views again.
            OnBoardingDataObject page = pages.get(position);
            ((TextView) holder.itemView.findViewById(R.id.page_title)).setText(page.getmTitleID());
            ((TextView) holder.itemView.findViewById(R.id.page_content)).setText(page.getmContentID());
            ((ImageView) holder.itemView.findViewById(R.id.page_image)).setImageResource(page.getmImageID());
        }

        @Override
        public int getItemCount() {
            // Five with the pages that onCreate adds.
            return pages.size();
        }
    }
}
