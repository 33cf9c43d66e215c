/*
 * Shows every genre name from the all_gener string array in a two-column grid. Taps go to
 * TrendingItemClickListener and scrolling to TrendingScrollListener, both holding this fragment.
 * The list is built once per view creation and makes no network request.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.Fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

import selbenia.songsbysoundcloud.freesearchmp3music.Adapter.TrendingGenerAdapter;
import selbenia.songsbysoundcloud.freesearchmp3music.R;
import selbenia.songsbysoundcloud.freesearchmp3music.Widgets.RecyclerTouchListener;

public class TrendingFragment extends BaseMusicFragment {

    public RecyclerView generListView;

    boolean loaded =false;


    TrendingGenerAdapter genresAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] stringArray;
        ArrayList<String> generList = new ArrayList<>();
        View view = inflater.inflate(R.layout.layout_trends, container, false);
        ButterKnife.bind(this, view);

        // The adapter receives a copy of the resource array in a new ArrayList, in resource order.
        stringArray = getResources().getStringArray(R.array.all_gener);
        Collections.addAll(generList, stringArray);

        genresAdapter = new TrendingGenerAdapter(getActivity(), generList);
        generListView.setHasFixedSize(true);
        // Two columns, so names are laid out in pairs per row.
        generListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        generListView.setAdapter(genresAdapter);

        generListView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new TrendingItemClickListener(this)));

        generListView.addOnScrollListener(new TrendingScrollListener(TrendingFragment.this));


        return view;
    }
}
