/*
 * ArrayAdapter over RankingItem rows. The layout id is kept so getView can inflate whatever row
 * layout the caller chose, and that layout must contain tv_points, tv_games and tv_name.
 */
package com.mitabex.chanca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import app.game.core.model.RankingItem;

import java.util.List;

/**
 * Tour ranking rows in the given row layout: points, games and name. Group header rows are
 * ordinary items.
 */
public class RankingAdapter extends ArrayAdapter<RankingItem> {

    private int resource;

    public RankingAdapter(Context context, int resource, List<RankingItem> items) {
        super(context, resource, items);
        // super also receives resource, but getView is overridden, so inflation uses this copy.
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingItem item = getItem(position);
        if (convertView == null) {
            // Inflated and scaled only for a new row; recycled rows are just refilled.
            convertView = LayoutInflater.from(getContext()).inflate(resource, null);
            ScreenScaler.applyScale(getContext(), convertView, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_points)).setText(item.getPoints());
        ((TextView) convertView.findViewById(R.id.tv_games)).setText(item.getGames());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        return convertView;
    }
}
