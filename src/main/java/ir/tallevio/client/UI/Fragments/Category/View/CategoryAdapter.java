/*
 * Shows categories as cards in a RecyclerView. Each card is inflated through data binding, sized
 * once when its holder is created, and filled per position from the list passed in. A tap asks the
 * view listener to open the category at the holder's current position. The list is held by
 * reference, so later changes appear only after the adapter is notified.
 */
package ir.tallevio.client.UI.Fragments.Category.View;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.CategoriesM;
import ir.tallevio.client.R;
import ir.tallevio.client.Components.ImageLoader;
import ir.tallevio.client.databinding.ItemCategoryBinding;
import ir.tallevio.client.session.AppConfig;

import java.util.ArrayList;

/**
 * Adapter for the category carousel. Every item's size is derived from AppConfig.screenWidth.
 */
class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * The constructor replaces this empty default, and getItemCount fails if it is given a null
     * list.
     */
    private ArrayList<CategoriesM> categories = new ArrayList<>();
    private CategoryView listener;

    /**
     * The context argument is not kept.
     */
    CategoryAdapter(Context context, ArrayList<CategoriesM> categories, CategoryView listener) {
        this.categories = categories;
        this.listener = listener;
    }

    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        ItemCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category, parent, false);
        return new CategoryAdapter.CategoryViewHolder(binding);
    }

    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        holder.bind(this.categories.get(position));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ItemCategoryBinding binding;

        CategoryViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The icon width is 90% of AppConfig.screenWidth, and its height is 0.6328125 of
            // that width, truncated twice. For example, 400 gives width 360 and height 227 (from
            // 227.8125).
            this.binding.categoryIconImgv.getLayoutParams().width = (int) (AppConfig.screenWidth * 0.90);
            this.binding.categoryIconImgv.getLayoutParams().height = (int) ((int) (AppConfig.screenWidth * 0.90) * 0.6328125);
            // The card root takes the same width as its icon, so a tenth of the screen width is
            // left beside a card.
            binding.getRoot().getLayoutParams().width = (int) (AppConfig.screenWidth * 0.90);
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so the category opened follows
                    // the card even after items shift.
                    listener.openCategory(categories.get(getAdapterPosition()));
                }
            });
        }

        public void bind(CategoriesM category) {
            ImageLoader.requestManager(binding.getRoot().getContext()).load(category.getCircleIcon()).into(binding.categoryIconImgv);
            // Both branches are needed because a recycled holder keeps the badge visibility of its
            // previous item.
            if (category.isDraft())
                binding.hasDraftImgv.setVisibility(View.VISIBLE);
            else
                binding.hasDraftImgv.setVisibility(View.GONE);
            binding.categoryTitleTv.setText(category.getTitle());
            binding.categoryDescTv.setText(category.getDesc());
            // Applies the bindings at once so a recycled view shows the new item before it is
            // drawn.
            binding.executePendingBindings();
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
