/*
 * Fragment that fetches a list of videos and shows it as a horizontal RecyclerView. newInstance
 * stores a key. A known colour key selects a fixed playlist, and any other string is sent as a
 * search query. Replies arrive in onList or onListSearch. These hide the host MainActivity's
 * spinner, show its "oops" state when the list is null, and otherwise build an adapter on the
 * cached root view. The host must implement OnListFragmentInteractionListener, which gets clicks
 * on items.
 */
package com.player.alena.youtubeforbaby;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.player.alena.youtubeforbaby.Retrofit.RetrofitListener;
import com.player.alena.youtubeforbaby.Retrofit.YoutubeRestClient;
import com.player.alena.youtubeforbaby.models.Items;

import java.util.List;

public class TrendingFragment extends Fragment implements RetrofitListener{
    private static final String DATA = "data";
    /**
     * Playlist ids fetched for the colour keys handled in onCreate.
     */
    private static final String RED_PLAYLIST = "PLyl5Ai-gvM651KLPQ1qCEJenu38ypjF44";
    private static final String GREEN_PLAYLIST = "PLyl5Ai-gvM65vaterjukvnWtDohjlWT3-";
    private static final String YELLOW_PLAYLIST = "PLyl5Ai-gvM67R6rEcbubHmLDMFGJBuEe9";
    private static final String GREEN_ABC_PLAYLIST = "PLyl5Ai-gvM66kqwtnPYcRTMVYvjWHfHEd";
    private static final String BLUE_PLAYLIST = "PLyl5Ai-gvM65LFfPAs0O34jtOgV3JPa-F";
    private String data = "";
    private OnListFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private View view;

    public void updateRecyclerView(){
        // Does nothing until a list has arrived; recyclerView is set only together with its
        // adapter, so the adapter is non-null here.
        if(recyclerView != null)recyclerView.getAdapter().notifyDataSetChanged();
    }

    public static TrendingFragment newInstance(String data) {
        TrendingFragment fragment = new TrendingFragment();
        Bundle args = new Bundle();
        args.putString(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor, needed for the system to recreate the fragment; arguments
     * come through newInstance.
     */
    public TrendingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Without arguments, no request is made and the list stays empty.
        if (getArguments() != null) {
            data = getArguments().getString(DATA);
            // A missing key falls back to the red playlist.
            if(data == null) data = "red";
            // Each colour key is also passed as the type and reaches the adapter through onList;
            // any other string, such as "cats", is sent to getSearchList as a query.
            switch (data){
                case "red":
                    data = "red";
                    YoutubeRestClient.getInstance().getPlaylist(this, RED_PLAYLIST, data);
                    break;
                case "yellow":
                    data = "yellow";
                    YoutubeRestClient.getInstance().getPlaylist(this, YELLOW_PLAYLIST, data);
                    break;
                case "green":
                    data = "green";
                    YoutubeRestClient.getInstance().getPlaylist(this, GREEN_PLAYLIST, data);
                    break;
                case "greenABC":
                    data = "greenABC";
                    YoutubeRestClient.getInstance().getPlaylist(this, GREEN_ABC_PLAYLIST, data);
                    break;
                case "blue":
                    data = "blue";
                    YoutubeRestClient.getInstance().getPlaylist(this, BLUE_PLAYLIST, data);
                    break;
                default:
                    YoutubeRestClient.getInstance().getSearchList(this, data);
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The list is requested once, in onCreate, so a view made again keeps the first one's.
        if (view == null) view = inflater.inflate(R.layout.fragment_video_list, container, false);
        return view;
    }

    /**
     * isPlaylist selects the list type: true means playlist Items, false means search Items. The
     * raw List is cast unchecked. Tablets get a two-row horizontal grid; phones get a single
     * horizontal row. Nothing happens unless the root view is a RecyclerView.
     */
    private void setRecycleAdapter(View view, List items, boolean isPlaylist, String type){
            if (isPlaylist) {
                if (view instanceof RecyclerView) {
                    recyclerView = (RecyclerView) view;
                    if(getResources().getBoolean(R.bool.is_tablet)){
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2,GridLayoutManager.HORIZONTAL,false));
                    } else {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    }
                    recyclerView.setAdapter(new MyVideoRecyclerViewAdapter(getActivity(),(List<Items>) items, null, mListener,type));

                }
            } else {
                if (view instanceof RecyclerView) {
                    recyclerView = (RecyclerView) view;
                    if(getResources().getBoolean(R.bool.is_tablet)){
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2,GridLayoutManager.HORIZONTAL,false));
                    } else {
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    }
                    recyclerView.setAdapter(new MyVideoRecyclerViewAdapter(getActivity(),null, (List<com.player.alena.youtubeforbaby.models.modelSearch.Items>) items, mListener,type));
                }

            }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the listener, so every adapter built
        // later gets a listener from the host.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Adapters built after detach would get a null listener, so their clicks would do nothing.
        mListener = null;
    }

    @Override
    public void onVideo(Items items) {

    }

    @Override
    public void onChannelLogo(String url) {

    }

    @Override
    public void onList(List<Items> items, boolean isPlaylist,String type) {
        // A reply that arrives after detach is dropped; the host is cast to MainActivity.
        if(getActivity() != null) {
            ((MainActivity)getActivity()).setSpinnerVisibility(false);
            if(items == null)((MainActivity)getActivity()).setOopsVisibility(true);
            if(items != null) {
                ((MainActivity)getActivity()).setOopsVisibility(false);
                // If the view has not been created yet, view is null and setRecycleAdapter does
                // nothing, so the reply is lost.
                setRecycleAdapter(view, items, isPlaylist, type);
            }
        }
    }

    @Override
    public void onListSearch(List<com.player.alena.youtubeforbaby.models.modelSearch.Items> items, boolean isPlaylist) {
        // The spinner is hidden for both outcomes; search replies pass a null type to the adapter.
        if(getActivity() != null)((MainActivity)getActivity()).setSpinnerVisibility(false);
        if(items != null && getActivity() != null) {
            ((MainActivity)getActivity()).setOopsVisibility(false);
            setRecycleAdapter(view, items, isPlaylist, null);
        }else{
            if(getActivity() != null)((MainActivity)getActivity()).setOopsVisibility(true);
        }

    }

    /**
     * Implemented by the host activity; one overload handles each kind of item.
     */
    public interface OnListFragmentInteractionListener {

        void onListFragmentInteraction(Items item);
        void onListFragmentInteraction(com.player.alena.youtubeforbaby.models.modelSearch.Items item);
    }

}
