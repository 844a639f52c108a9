/*
 * Shows a live list of entries from a Firebase Realtime Database child named by the fragment's
 * "type" argument, such as "surah", "ayah" or "ruqyah". onCreateView first sizes the frame
 * container to the display and reads the saved language. It then sets the activity title and wires
 * a FirebaseRecyclerAdapter that fills PopularAyahViewHolder rows and opens
 * PopularAyahDetailActivity when a row is tapped. The static language field is shared by the title
 * choice and every row bind. The adapter starts listening at the end of onCreateView and stops in
 * onDestroyView, so those two calls must stay paired.
 */
package com.dalvodor.ayatpopuler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalvodor.ayatpopuler.helper.Common;
import com.dalvodor.ayatpopuler.model.PopularAyah;
import com.dalvodor.ayatpopuler.util.AppSettings;

public class PopularAyahFragment extends Fragment {

    private static final String TAG = "Popular Ayah Fragment";

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView dataNotFound;
    private String sType;
    /**
     * Static, so the value is shared by every instance of this fragment. It keeps whatever it last
     * held when app_init is not set, because it is only assigned in that case.
     */
    private static String language;
    private AppSettings settings;

    FirebaseDatabase database;
    DatabaseReference mDatabaseReference;

    FirebaseRecyclerAdapter<PopularAyah, PopularAyahViewHolder> adapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popular_ayah_fragment, container, false);

        // Get devices width and height
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // Calculate frame container width and height
        height = height - Common.dpToPx(30);

        // The frame takes the full display width and the display height less 30 dp, in pixels.
        // RelativeLayout.LayoutParams are used, which fits only a frame whose parent is a
        // RelativeLayout.
        FrameLayout frame_container = view.findViewById(R.id.frame_container);
        RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(width, height);
        frame_container.setLayoutParams(layoutParams);

        // Get app language
        settings = AppSettings.getInstance(getActivity());
        // The language is read only once app_init is true; "en" selects the English strings below,
        // and any other value selects the default ones.
        if(settings.getBoolean("app_init")){
            language = settings.getString("language");
        }

        final Bundle data = getArguments();

        // sType is both the title selector and, further down, the database child path, so the
        // caller must pass "type" in the arguments.
        if(data != null){
            sType = data.getString("type");
        }

        // Set title for toolbar
        String title = "";
        // A type other than the three handled here leaves the title as an empty string.
        if(sType.equals("surah")){
            title = language.equals("en") ? getResources().getString(R.string.nav_popular_surah_en) : getResources().getString(R.string.nav_popular_surah);
        }else if(sType.equals("ayah")){
            title = language.equals("en") ? getResources().getString(R.string.nav_popular_ayah_en) : getResources().getString(R.string.nav_popular_ayah);
        }else if(sType.equals("ruqyah")){
            title = language.equals("en") ? getResources().getString(R.string.nav_ayah_ruqya_en) : getResources().getString(R.string.nav_ayah_ruqya);
        }
        getActivity().setTitle(title);

        // Firebase
        if(mDatabaseReference == null){
            database = FirebaseDatabase.getInstance();
            mDatabaseReference = database.getReference();
        }

        mRecyclerView = view.findViewById(R.id.my_recycler_view);

        dataNotFound = view.findViewById(R.id.data_not_found);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        if(mRecyclerView!=null)
            mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The type string is used directly as the child key, so a "surah" argument lists the
        // children under /surah.
        DatabaseReference mReference = mDatabaseReference.child(sType);

        // Each child snapshot under that node is turned into a PopularAyah, and the adapter shows
        // one row per child.
        FirebaseRecyclerOptions<PopularAyah> options =
                new FirebaseRecyclerOptions.Builder<PopularAyah>()
                        .setQuery(mReference, PopularAyah.class)
                        .build();

        adapter = new FirebaseRecyclerAdapter<PopularAyah, PopularAyahViewHolder>(options) {
            @Override
            public PopularAyahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.popular_ayah_item, parent, false);
                return new PopularAyahViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(PopularAyahViewHolder holder, int position, final PopularAyah model) {
                // The "not found" view is hidden on the first bind. If the node has no children,
                // no bind runs and the view keeps the visibility set in the layout.
                if(dataNotFound.getVisibility()==View.VISIBLE)
                    dataNotFound.setVisibility(View.GONE);

                // The English or default name is picked per row from the shared language value.
                // The click listeners below capture it, so the detail screen gets the same name
                // shown in the row.
                final String surahName = language.equals("en") ? model.getNameEn() : model.getName();
                holder.surahName.setText(surahName);

                // The icon and the name both open the same detail screen with identical extras; the
                // holder's absolute adapter position at the click is sent as "index", so a row
                // shifted by an insert or remove above it still sends its own.
                holder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), PopularAyahDetailActivity.class);
                        intent.putExtra("type", sType);
                        intent.putExtra("surahName", surahName);
                        intent.putExtra("index", holder.getAbsoluteAdapterPosition());
                        getContext().startActivity(intent);
                    }
                });

                holder.surahName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), PopularAyahDetailActivity.class);
                        intent.putExtra("type", sType);
                        intent.putExtra("surahName", surahName);
                        intent.putExtra("index", holder.getAbsoluteAdapterPosition());
                        getContext().startActivity(intent);
                    }
                });
            }

        };
        // Listening starts as soon as the view is built and stops when it is destroyed.
        adapter.startListening();

        // Rows appear as soon as the listening adapter delivers data.
        mRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping here matches the start in onCreateView, so the adapter stops receiving database
        // updates once this view is destroyed.
        adapter.stopListening();
    }

    /**
     * Static, so it holds no reference to the fragment. It looks up the icon and name views once
     * per row, and the adapter rebinds them as rows are reused.
     */
    public static class PopularAyahViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView surahName;

        public PopularAyahViewHolder(View itemView) {
            super(itemView);
            icon    = itemView.findViewById(R.id.icon);
            surahName   = itemView.findViewById(R.id.surahName);
        }
    }
}
