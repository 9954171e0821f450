/*
 * Shows the list of join requests and acts as the RequestView that RequestPresenter drives. The
 * presenter comes from the main tabs component. The list reloads its first page on every resume
 * and on swipe-to-refresh. Presenter callbacks replace, insert or remove rows through a
 * RequestAdapter, and checkPlaceholder keeps the empty-state image and text matched to the
 * adapter's contents. Tapping a row opens the request detail screen through the host activity's
 * navigator.
 */
package com.syrorio.behive.ui.managemembers.request;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.BottomPaddingDecoration;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.request.adapter.RequestAdapter;
import com.syrorio.behive.util.CollectionUtils;
import com.syrorio.behive.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class RequestFragment extends BaseFragment implements RequestView, BaseAdapter.OnItemClickListener<Request> {

    /**
     * Set by the presenter binder through provideRequestPresenter, not by the component's inject
     * call in onCreate.
     */
    @InjectPresenter
    RequestPresenter presenter;

    @BindView(R.id.no_join_request_iv)
    ImageView noJoinRequestIv;
    @BindView(R.id.no_join_request_tv)
    TextView noRequestTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Created by setupAdapter in onViewCreated; addRequest, removeRequest and deleteRequest expect
     * it to be set by then.
     */
    private RequestAdapter adapter;

    public static RequestFragment newInstance() {
        return new RequestFragment();
    }

    @ProvidePresenter
    RequestPresenter provideRequestPresenter() {
        // Takes the presenter from the main tabs component, so that component must already exist
        // when the MVP library asks for a presenter.
        return ComponentManager.getInstance().getMainTabsComponent().provideRequestPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the fragment's injectable members, such as the base class's user interactor; the
        // presenter field is not part of this injection.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_request, container,
                false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A swipe reloads without the separate progress bar because the refresh spinner is already
        // showing; hideProgress stops that spinner when the load ends.
        refreshLayout.setOnRefreshListener(() -> presenter.getFirstPage(false));

        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.screen_bottom_padding);
        recyclerView.addItemDecoration(new BottomPaddingDecoration(bottomPadding));

        // An empty adapter is installed at once, so the list has an adapter before the first
        // result arrives and later add and remove callbacks have rows to work on.
        setupAdapter(new ArrayList<>());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads quietly on every resume; the presenter's first attach also starts a load with
        // progress, so on first display two loads can run at the same time.
        presenter.getFirstPage(false);
    }

    @Override
    public void onItemClicked(Request item, int position) {
        // The cast assumes the host is MainTabsActivity. Navigation happens only when
        // isClickAllowed() returns true.
        if (getActivity() != null) {
            if (isClickAllowed()) {
                ((MainTabsActivity) getActivity()).getNavigator().openRequestDetailScreen(item);
            }
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Clears both indicators, so one call ends either a swipe refresh or a load that showed
        // the progress bar.
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRequestList(List<Request> inRequest) {
        // Replaces the whole list, then sets the placeholder from the adapter's new contents.
        setupAdapter(inRequest);
        checkPlaceholder();
    }

    @Override
    public void addRequest(Request inRequest) {
        // Newly arrived requests go to the top of the list at position 0.
        adapter.addItem(inRequest, 0);
        checkPlaceholder();
    }

    @Override
    public void removeRequest(int inId) {
        // The argument is the join request id taken from a status update message.
        adapter.removeItem(inId);
        checkPlaceholder();
    }

    /**
     * The presenter calls this before each first-page load; this view keeps no paging state to
     * clear.
     */
    @Override
    public void resetPage() {
    }

    @Override
    public void hidePlaceHolderTextAndImage() {
        noRequestTv.setVisibility(View.GONE);
        noJoinRequestIv.setVisibility(View.GONE);
    }

    @Override
    public void showPlaceHolderTextAndImage() {
        noRequestTv.setVisibility(View.VISIBLE);
        noJoinRequestIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteRequest(Request inRequest) {
        // Unlike addRequest and removeRequest, this only shows the placeholder when the list
        // becomes empty and never hides it.
        adapter.deleteItem(inRequest);
        if (adapter.isEmpty()) {
            showPlaceHolderTextAndImage();
        }
    }

    @Override
    public void fragmentReselected(ReselectedFragment reselectedFragment) {
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        if (linearLayoutManager != null) {
            // When the first visible row is past index 5, the list first jumps to row 5, so the
            // smooth scroll to the top covers at most five rows; for example, at row 40 it jumps
            // to 5 and then glides to 0.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 5) {
                ViewUtil.scrollRecyclerToPosition(recyclerView, 5);
            }
            ViewUtil.smoothScrollRecyclerToPosition(recyclerView, 0);
        }
    }

    private void setupAdapter(@NonNull List<Request> dataList) {
        // Only the first call for each view creates the adapter and layout manager. Later calls
        // replace the list in the same adapter.
        if (adapter == null || recyclerView.getAdapter() != adapter) {
            // A recreated view's RecyclerView has no adapter yet, so the check against
            // getAdapter() rebuilds the adapter even when the field still holds one from the old
            // view.
            adapter = new RequestAdapter(dataList, this);
            recyclerView.setAdapter(adapter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
        } else {
            adapter.newList(dataList);
        }
    }

    private void checkPlaceholder() {
        // A null adapter or an empty item list counts as empty and shows the placeholder.
        if (adapter != null && CollectionUtils.isNotEmpty(adapter.getItems())) {
            hidePlaceHolderTextAndImage();
        } else {
            showPlaceHolderTextAndImage();
        }
    }

}
