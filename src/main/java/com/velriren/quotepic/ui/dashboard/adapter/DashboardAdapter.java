/*
 * Turns a list of AdItem entries into dashboard cards for a RecyclerView, with DiffCallback
 * telling ListAdapter which rows changed when a new list arrives. Each card's views are looked up
 * once in ViewHolder, and bind chooses a text, image or combined layout from the item type. Images
 * load through Picasso and are sized from the item's ratio string. A tap on a card opens its link
 * through the adapter's context.
 */
package com.velriren.quotepic.ui.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velriren.quotepic.R;
import com.velriren.quotepic.components.AspectRatioImageView;
import com.velriren.quotepic.model.AdItem;
import com.squareup.picasso.Picasso;

import d.a.b.f_2;

public final class DashboardAdapter extends ListAdapter<AdItem, DashboardAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start the link activity when a card is tapped.
     */
    private final Context context;

    public DashboardAdapter(Context context) {
        super(new DiffCallback());
        f_2.b(context, "mContext");
        this.context = context;

    }

    private final void loadImage(AspectRatioImageView aspectRatioImageView, String imageUrl) {
        Picasso.get().load(imageUrl).into(aspectRatioImageView);
    }

    /**
     * Parses the aspect ratio string and applies its inverse to the image view.
     */
    private final void applyAspectRatio(AspectRatioImageView imgvAdCover, String aspectRatio) {
        // Fallback for when parsing throws, including for a null string; it is applied as is, not
        // inverted. Example: "0.5" becomes 2.0 and "2" becomes 0.5, while "0" gives Infinity
        // because float division does not throw.
        float v = 0.2f;
        try {
            v = Float.parseFloat(aspectRatio);
            v = 1/v;

        } catch (Exception e) {
            Log.d("", "== Error parsing Ratio ==");
            e.printStackTrace();
        }
        Log.d("", "== Aspect ratio parsing " + aspectRatio + " - " + v + " ==");
        imgvAdCover.setAspectRatio(v);
    }

    @Override
    public void onBindViewHolder(DashboardAdapter.ViewHolder holder, int position) {
        f_2.b(holder, "holder");
        AdItem t = getItem(position);
        f_2.a(t,"getItem(position)");
        holder.bind(position, t);
    }

    @Override
    public DashboardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        f_2.b(parent, "parent");

        // attachToRoot is false so the RecyclerView adds the card itself, while parent still
        // supplies its layout parameters.
        View cardView = LayoutInflater.from(context).inflate(R.layout.listitem_dashboard, parent, false);
        f_2.a(cardView,"cardView");
        return new ViewHolder(cardView);
    }

/**
 * Static because it is built in the constructor's super call, before any adapter instance exists.
 */
public static final class DiffCallback  extends DiffUtil.ItemCallback<AdItem> {
    @Override
    public boolean areContentsTheSame(AdItem oldItem, AdItem newItem) {
        f_2.b(oldItem, "oldItem");
        f_2.b(newItem, "newItem");

        // Repeats the same id comparison as areItemsTheSame, so two items with equal ids count as
        // having equal contents whatever their other fields hold.
        return f_2.a((Object) oldItem.getId(), (Object) newItem.getId()) && f_2.a((Object) oldItem.getId(), (Object) newItem.getId());
    }

    @Override
    public boolean areItemsTheSame(AdItem oldItem, AdItem newItem) {
        f_2.b(oldItem, "oldItem");
        f_2.b(newItem, "newItem");

        return f_2.a((Object) oldItem.getId(), (Object) newItem.getId());
    }

}


// ==============  HOLDER =====================
public final class ViewHolder extends RecyclerView.ViewHolder {

    private final CardView cardView;
    private final RelativeLayout adContainer;
    private final AspectRatioImageView image;
    private final TextView title;
    private final TextView text;

    /**
     * An inner class, so bind can reach the adapter's context, loadImage and applyAspectRatio;
     * child views are found once here rather than on every bind.
     */
    public ViewHolder(View itemView) {
        super(itemView);
        f_2.b(itemView, "itemView");

        View cardViewAd = itemView.findViewById(R.id.cardviewAd);
        f_2.a(cardViewAd, "itemView.findViewById(R.id.cardviewAd)");
        this.cardView = (CardView) cardViewAd;

        View rvAdImg = itemView.findViewById(R.id.rvAdImg);
        f_2.a(rvAdImg, "itemView.findViewById(R.id.rvAdImg)");

        this.adContainer = (RelativeLayout) rvAdImg;
        View imgvAdCover = itemView.findViewById(R.id.imgvAdCover);
        f_2.a(imgvAdCover, "itemView.findViewById(R.id.imgvAdCover)");

        this.image = (AspectRatioImageView) imgvAdCover;
        View txtAdName = itemView.findViewById(R.id.txtAdName);
        f_2.a(txtAdName, "itemView.findViewById(R.id.txtAdName)");

        this.title = (TextView) txtAdName;
        View txtAdText = itemView.findViewById(R.id.txtAdText);
        f_2.a(txtAdText, "itemView.findViewById(R.id.txtAdText)");

        this.text = (TextView) txtAdText;
    }

    public final void bind(int position, AdItem adItem) {
        f_2.b(adItem, "adItem");
        try {
            // Type "0" is a text-only card: the image container is hidden and only the text view
            // is filled, while title and image are not set in this branch.
            if (f_2.a((Object) adItem.getType(), (Object)"0")) {
                this.text.setVisibility(View.VISIBLE);
                this.adContainer.setVisibility(View.GONE);
                String prefix = "";
                CharSequence rawText = adItem.getText();
                // Removes leading and trailing whitespace and new lines
                String trim;
                if(rawText != null) {
                    // Strips characters with code 32 or lower from both ends: str walks forward to
                    // the first visible character, then method switches and len walks back from
                    // the end. Example: "  hi\n" stops with str 2 and len 3, giving "hi". An
                    // all-blank or empty text ends the loop with str past len and gives an empty
                    // string.
                    int len = rawText.length() - 1;
                    int str = 0;
                    boolean method = false;

                    while(str <= len) {
                        int length;
                        if(!method) {
                            length = str;
                        } else {
                            length = len;
                        }

                        boolean index = rawText.charAt(length) <= 32;
                        if(!method) {
                            if(!index) {
                                method = true;
                            } else {
                                ++str;
                            }
                        } else {
                            if(!index) {
                                break;
                            }

                            --len;
                        }
                    }

                    trim = rawText.subSequence(str, len + 1).toString();
                } else {
                    trim = null;
                }

                rawText = trim;

                this.text.setText(HtmlCompat.fromHtml(prefix + rawText, HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else if (f_2.a((Object) adItem.getType(), (Object)"1")) {
                this.text.setVisibility(View.GONE);
                this.adContainer.setVisibility(View.VISIBLE);
                this.title.setText(adItem.getTitle());
                loadImage(this.image, adItem.getImageUrl());
                applyAspectRatio(this.image, adItem.getRatio());
            } else {
                // Any other type shows both text and image, and a null text becomes an empty
                // string before HTML parsing.
                this.text.setVisibility(View.VISIBLE);
                this.adContainer.setVisibility(View.VISIBLE);
                this.text.setText(HtmlCompat.fromHtml(adItem.getText() != null ? adItem.getText() : "", HtmlCompat.FROM_HTML_MODE_LEGACY));
                this.title.setText(adItem.getTitle());
                loadImage(this.image, adItem.getImageUrl());
                applyAspectRatio(this.image, adItem.getRatio());
            }

            String link = adItem.getLink();
            if (link != null && link.length() > 8) {
                CardView card = this.cardView;
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        try {
                            // Failures such as no app handling the URI are caught and printed, so
                            // such a tap does not crash the list.
                            DashboardAdapter.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };
                card.setOnClickListener(clickListener);
            } else {
                this.cardView.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
}
