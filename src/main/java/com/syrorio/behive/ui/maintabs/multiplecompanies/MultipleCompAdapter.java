/*
 * Feeds a RecyclerView with one row per company followed by a single trailing plus row, so the
 * item count is list size plus one. The last position gets its own view type and layout. A row
 * click reads the holder's current position and then either calls the plus listener or passes the
 * company at that position to the item click listener. Company rows show a name, initials or a
 * logo, a current-company mark and a badge count read from an injected BadgesManager. Badge
 * changes are announced with a payload marker instead of a plain change notice.
 */
package com.syrorio.behive.ui.maintabs.multiplecompanies;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrorio.behive.R;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MultipleCompAdapter extends RecyclerView.Adapter {
    /**
     * Passed to notifyItemChanged by updateCompaniesBadgesCount; the three-argument
     * onBindViewHolder compares the first payload against it.
     */
    private static final int PAYLOAD_BADGE_COUNT = 0;
    /**
     * Returned only for the position equal to list size; every other position uses the
     * superclass's default type.
     */
    private static final int PLUS_TYPE = 2;
    /**
     * Held by reference: removeCompany and updateCompany modify the list the caller passed in, and
     * newList replaces it wholesale.
     */
    private List<Company> list;
    private OnPlusClickedListener plusClickedListener;
    private BaseAdapter.OnItemClickListener<Company> clickListener;

    public MultipleCompAdapter(@NonNull List<Company> result, @NonNull BaseAdapter.OnItemClickListener<Company> clickListener) {
        list = result;
        this.clickListener = clickListener;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parentViewGroup, int viewType) {
        Context context = parentViewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        final View view = layoutInflater.inflate(viewType == PLUS_TYPE ? R.layout.multiple_comp_list_plus : R.layout.multiple_comp_list,
                parentViewGroup, false);

        RecyclerView.ViewHolder vH;

        if (viewType == PLUS_TYPE) {
            vH = new MultipleCompPlusViewHolder(view);
        } else {
            vH = new MultipleCompViewHolder(view);
        }

        // Copied into a final variable so the lambda can ask the holder for its position when the
        // click happens.
        final RecyclerView.ViewHolder finalVH = vH;

       vH.itemView.setOnClickListener(v -> {
                int adapterPosition = finalVH.getAdapterPosition();
                // The position is read at click time because holders are recycled. NO_POSITION
                // shows up during removals or pending layouts, and such clicks are dropped.
                if(adapterPosition == RecyclerView.NO_POSITION) return;
                if (viewType == PLUS_TYPE) {
                    if (plusClickedListener != null) {
                        plusClickedListener.onPlusClicked();
                    }
                } else if (clickListener != null) {
                    Company company = list.get(adapterPosition);
                    clickListener.onItemClicked(company, adapterPosition);
                }
            });

        return vH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int adapterPosition = position;
        // Skips the plus row: its position equals list size, so there is no company to bind, and
        // the cast below would fail on a plus holder.
        if(adapterPosition >= list.size()) {
            return;
        }
        Company item = list.get(adapterPosition);
        ((MultipleCompViewHolder) holder).bind(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is checked, and only the badge marker triggers the count refresh.
        // The super call then goes on to the two-argument onBindViewHolder, so the row is also
        // fully bound afterwards.
        if(!payloads.isEmpty() && payloads.get(0) instanceof Integer && ((Integer) payloads.get(0))==PAYLOAD_BADGE_COUNT) {
            ((MultipleCompViewHolder) holder).updateBadgeCount(list.get(position));
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // The extra one is the plus row, so an empty company list still shows that row alone.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three companies, positions 0 to 2 are company rows and position 3 is the plus row.
        if (position == list.size()) {
            return PLUS_TYPE;
        }
        return super.getItemViewType(position);
    }

    public void newList(List<Company> companies) {
        list = companies;
        notifyDataSetChanged();
    }

    public void removeCompany(Company company) {
        // Removal matches by Company.equals. If nothing matches, the list stays the same but the
        // whole view is still refreshed.
        list.remove(company);
        notifyDataSetChanged();
    }

    public void setPlusClickedListener(OnPlusClickedListener plusClickedListener) {
        this.plusClickedListener = plusClickedListener;
    }

    public void updateCompany(Company company) {
        // indexOf uses Company.equals to find the stored instance. Only the name and image URL are
        // copied onto it; other fields of the argument are ignored. A company not in the list
        // causes no change.
        int idx = list.indexOf(company);
        if(idx!=-1) {
            Company oldCompany = list.get(idx);
            oldCompany.setName(company.getName());
            oldCompany.setImageUrl(company.getImageUrl());
            notifyItemChanged(idx);
        }
    }

    public void updateCompaniesBadgesCount(Set<Integer> branchIds) {
        for(int i = 0; i < list.size(); i++) {
            // Rows are matched by branch id, not by company identity; each matching row gets a
            // badge-payload change notice.
            if(branchIds.contains(list.get(i).getBranchId())) {
                notifyItemChanged(i, PAYLOAD_BADGE_COUNT);
            }
        }
    }

    public interface OnPlusClickedListener {
        void onPlusClicked();
    }

    /**
     * Holds one company row's views and its own injected BadgesManager. bind sets every part of
     * the row, while updateBadgeCount touches only the badge.
     */
    public static class MultipleCompViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_img)
        ImageView companyImg;
        @BindView(R.id.initial_tv)
        TextView initialTv;
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.badge_count)
        TextView badgeCount;
        @BindView(R.id.current_company_mark)
        View currentCompanyMark;
        @Inject
        BadgesManager badgesManager;
        private final Context context;

        public MultipleCompViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
            // Injection follows view binding; both bind and updateBadgeCount depend on
            // badgesManager being set here.
            ComponentManager.getInstance().getMainTabsComponent().inject(this);
            context = rowView.getContext();
        }

        public void bind(Company item) {
            // The badge is shown only for a count above zero; a count of 0 hides it with GONE.
            int badgeCountValue = badgesManager.getBranchBadgesCount(item.getBranchId());
            if (badgeCountValue > 0) {
                badgeCount.setText(String.valueOf(badgeCountValue));
                badgeCount.setVisibility(View.VISIBLE);
            } else {
                badgeCount.setVisibility(View.GONE);
            }

            // A blank name clears both texts, which also keeps getInitials from calling charAt on
            // an empty string.
            if (StringUtil.isBlank(item.getName())) {
                initialTv.setText("");
                companyName.setText("");
            } else {
                initialTv.setText(getInitials(item.getName()));
                companyName.setText(item.getName());
            }

            if (item.isCurrent()) {
                currentCompanyMark.setVisibility(View.VISIBLE);
            } else {
                currentCompanyMark.setVisibility(View.GONE);
            }

            // With no image URL, the initials are shown in place of the logo. INVISIBLE keeps the
            // hidden view's space in the layout.
            if (StringUtil.isBlank(item.getImageUrl())) {
                initialTv.setVisibility(View.VISIBLE);
                companyImg.setVisibility(View.INVISIBLE);
            } else {
                initialTv.setVisibility(View.INVISIBLE);
                companyImg.setVisibility(View.VISIBLE);
                loadImage(item.getImageUrl(), companyImg);
            }
        }

        private void loadImage(String url, ImageView imageView) {

            // Sizes the image at 80 dp in pixels, disables animation, and skips both the disk
            // cache and the memory cache, so each bind fetches the image again.
            RequestOptions imageOptions = new RequestOptions()
                    .override(Dimens.dpToPx(80))
                    .fitCenter()
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);

            Glide.with(context)
                    .load(url)
                    .apply(imageOptions)
                    .into(imageView);
        }

        private String getInitials(String name) {
            // Splits at the first space only, so "Blue Sky Ltd" gives "BS" and "Acme" gives "A".
            // The caller has already ruled out blank names.
            String[] s = name.trim().split(" ", 2);
            if (s.length == 2) {
                return "" + s[0].charAt(0) + s[1].charAt(0);
            } else {
                return String.valueOf(s[0].charAt(0));
            }
        }

        /**
         * Used by the payload path; it applies the same show-if-positive rule as bind without
         * rebinding the rest of the row.
         */
        public void updateBadgeCount(Company item) {
            int badgeCountValue = badgesManager.getBranchBadgesCount(item.getBranchId());
            if (badgeCountValue > 0) {
                badgeCount.setText(String.valueOf(badgeCountValue));
                badgeCount.setVisibility(View.VISIBLE);
            } else {
                badgeCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has no views of its own; its click handling is set in onCreateViewHolder.
     */
    public static class MultipleCompPlusViewHolder extends RecyclerView.ViewHolder {
        public MultipleCompPlusViewHolder(View rowView) {
            super(rowView);
        }
    }
}
