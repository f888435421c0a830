package com.mitabex.chanca.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.game2016.ServerActivity;
import com.mitabex.chanca.game2016.cusviews.DontPressWithParentButton;
import com.mitabex.chanca.util.GameApi;
import com.mitabex.chanca.util.ScreenScaler;

import com.app.game.model.ChestReward;
import app.game.core.model.MissionItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Lists missions. The button image and its click action depend on mission status (0, 1 or 2) and
 * on mission type.
 */
public class MissionAdapter extends BaseAdapter {

	Context context;
	private List<MissionItem> missions;
	ServerActivity.ValueListener listener;
	
	public MissionAdapter(Context context, List<MissionItem> items, ServerActivity.ValueListener listener)
	{
		this.context = context;
		this.missions = items;
		this.listener = listener;
	}
	
	/**
	 * Runs the claim call off the UI thread. The result is kept in a field, and onPostExecute
	 * passes it to onClaimResult on the UI thread.
	 */
	public class ClaimTask extends AsyncTask<String, Void, String>{
		ChestReward result = null;
		@Override
		protected String doInBackground(String... params) {
			result = GameApi.loadMission(context, params[0]);
			return "";
		}
		
		@Override
		protected void onPostExecute(String unused)
		{
			super.onPostExecute(unused);
			onClaimResult(result);
		}
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
	}
	
	/**
	 * A null result changes nothing. Otherwise the reward items go to the listener first. For type
	 * 1, every mission whose id matches, ignoring case, is also set to status 2 and the rows are
	 * bound again.
	 */
	private void onClaimResult(ChestReward result)
	{
		if (result == null)
		{
			return;
		}
		
		listener.onValue(result.message, result.amount);
		
		if (result.status == 1) // change mission list
		{
			for (int i = 0; i < missions.size(); i++)
			{
				if (result.rewardId.equalsIgnoreCase(missions.get(i).getId()))
				{
					missions.get(i).setStatus(2); // claimed, change UI
				}
			}
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return missions.size();
	}

	@Override
	public Object getItem(int pos) {
		return missions.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = convertView;
		final MissionItem mission = missions.get(pos);
		MissionViewHolder holder;
        
		if (view == null) {
			holder = new MissionViewHolder();
			
			LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.item_nhiemvu, null);
			
			ScreenScaler.applyScale(context, view, false);

			holder.title = (TextView)view.findViewById(R.id.tv_title);
			holder.reward = (TextView)view.findViewById(R.id.tv_thuong);
	        holder.progress = (TextView)view.findViewById(R.id.tv_dathuchien);
	        holder.giftButton = (DontPressWithParentButton)view.findViewById(R.id.btn_give_gift);
			
			view.setTag(holder);
        } else {
        	holder = (MissionViewHolder)view.getTag();
        }
		
		// Groups thousands using the default locale's separator, for example 1500000 becomes
		// "1,500,000" in English.
		NumberFormat formatter = new DecimalFormat("#,###,###,###");
		holder.title.setText(mission.getTitle());
		// Reward, and total below, must be decimal integer strings. Otherwise parseInt throws
		// NumberFormatException out of getView.
		holder.reward.setText("Mức thưởng: " + formatter.format(Integer.parseInt(mission.getReward())) + " quan");
		
		// Only tcoin and ads missions show a done/total counter.
		if (mission.type.equalsIgnoreCase("tcoin") || mission.type.equalsIgnoreCase("ads"))
		{
		    holder.progress.setVisibility(View.VISIBLE);
		    holder.progress.setText("Đã thực hiện: " + formatter.format(mission.getProgress()) + "/"+ formatter.format(Integer.parseInt(mission.getTotal())));
		} else {
			 holder.progress.setVisibility(View.GONE);
		}

		// Status 0 sets the unfinished image first. Infotype and ads then replace it with the
		// claim image and attach their own action. A recycled row drops its old action first.
		holder.giftButton.setOnClickListener(null);
		if (mission.getStatus() == 0) { // chua lam
			holder.giftButton.setBackgroundResource(R.drawable.chuaxong);
			if (mission.type.equals("infotype")) // info type - open web view
			{
				holder.giftButton.setBackgroundResource(R.drawable.btn_nhanthuong);
				holder.giftButton.setOnClickListener(new OpenWebClickListener(this, mission));
			}
			if (mission.type.equals("ads")) // ads type - show ads
			{
				holder.giftButton.setBackgroundResource(R.drawable.btn_nhanthuong);
				holder.giftButton.setOnClickListener(new AdsClickListener(this));
			}
		} else if (mission.getStatus()==1) // da lam, chua nhan thuong
		{
		
		    holder.giftButton.setBackgroundResource(R.drawable.btn_nhanthuong);
			holder.giftButton.setOnClickListener(new ClaimClickListener(this, mission, holder.giftButton));
		} else if (mission.getStatus() == 2)
		{
			// da lam va da nhan thuong
			holder.giftButton.setBackgroundResource(R.drawable.btn_da_nhan);
		}
		
		// This runs after the counter check above, so logintype and infotype rows never show the
		// counter.
		if (mission.type.equals("logintype") || mission.type.equals("infotype")) // quest loai logintype do server tu check
		{
			holder.progress.setVisibility(View.GONE);
		}
		
		return view;
	}
	
	static class MissionViewHolder  {
		TextView title;
		TextView reward;
		TextView progress;
		DontPressWithParentButton giftButton;
	}
	
}
