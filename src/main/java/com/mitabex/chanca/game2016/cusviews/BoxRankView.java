/*
 * Builds a card for one room in a ranking list. The room name is parsed into a room number and a
 * second number for the heading, then one inflated row per player shows the name, match count and
 * money. Only the constructor taking an ItemGroup builds this content, and it sets the context and
 * inflater fields that every row addition relies on. clearPlayers empties the rows, and release
 * also drops the click listener, the background callback and the context.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import app.game.core.model.ItemGroup;
import app.game.core.model.ShopItem;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Custom view cho list danh sách người chơi trong một phòng chơi.
 */
public class BoxRankView extends RelativeLayout {

    public String title;
    /** Layout chứa các dòng thông tin về người chơi trong phòng */
    private LinearLayout playerList;
    /** Nhãn tên của phòng */
    private TextView roomNameLabel;

    /** Số phòng lấy từ tên phòng */
    int roomNumber = 0;

    private Context context;
    /** Service layout mở view từ file layout */
    private LayoutInflater inflater;

    /**
     * Constructor dùng khi nạp từ layout file, không khởi tạo nội dung.
     *
     * @param context context của view
     * @param attrs tham số khởi tạo từ layout
     */
    public BoxRankView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Constructor tạo view từ code.
     *
     * @param context context của view
     * @param group dữ liệu về phòng chơi (chứa số phòng và danh sách người chơi trong phòng)
     */
    public BoxRankView(Context context, ItemGroup group) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        bindRoom(group);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Lấy số phòng và số bàn ra dựa vào tên phòng
     *
     * 	@param group tên phòng
     */
    private int parseRoomAndBet(String group) {
        // The regex matches an optional minus sign followed by digits. For a name like "Phong 3
        // ban 500", the first find gives roomNumber 3 and the second returns 500. The room number
        // is stored in the field as a side effect, and bindRoom reads it right after this call.
        Pattern p = Pattern.compile("-?\\d+");
        Matcher m = p.matcher(group);
        m.find();
        roomNumber = Integer.parseInt(m.group());
        m.find();
        return Integer.parseInt(m.group());
    }

    /**
     * Thêm một dòng trong file layout danh sách nguời chơi trong phòng.
     *
     * @param shopItem thông tin về người chơi
     */
    private void addPlayerRow(ShopItem shopItem) {
        LinearLayout newRow = (LinearLayout) inflater.inflate(R.layout.player_rank, null);
        // measure(0, 0) passes an unspecified spec, so the row reports its natural height, which
        // then becomes its fixed height inside the list.
        newRow.measure(0, 0);
        newRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, newRow.getMeasuredHeight()));

        TextView username = (TextView) newRow.findViewById(R.id.tvUsername);
        TextView matchedText = (TextView) newRow.findViewById(R.id.tvMatched);
        TextView moneyText = (TextView) newRow.findViewById(R.id.tvMoney);

        matchedText.setText(shopItem.getMatchCount() + "");

        String textName = shopItem.getUsername().toLowerCase();
        // Names are lowercased and cut to their first 10 characters, so "NguyenVanAnh" shows as
        // "nguyenvana".
        username.setText(textName.length() > 10 ? textName.substring(0, 10) : textName);

        // Groups digits by three using the default locale's separator, so 1234567 becomes
        // 1,234,567.
        DecimalFormat df = new DecimalFormat("#,###,###,###");
        moneyText.setText(df.format(shopItem.getMoney()));

        // Each row is scaled on its own because the scale call in bindRoom runs before any rows
        // exist.
        ScreenScaler.applyScale(context, newRow, false);
        playerList.addView(newRow);
    }

    /**
     * Tạo các control và thêm các dòng thông tin của người chơi.
     *
     * @param itemGroup dữ liệu về phòng chơi (số phòng và thông tin về người chơi)
     */
    private void bindRoom(ItemGroup itemGroup) {
        LayoutInflater.from(getContext()).inflate(R.layout.box_rank_list, this, true);
        playerList = (LinearLayout) findViewById(R.id.ll_player);
        roomNameLabel = (TextView) findViewById(R.id.tv_nametable); // Tên của phòng

        // Must run before the label text is built, since it fills roomNumber.
        int level = parseRoomAndBet(itemGroup.getName());
        roomNameLabel.setText("Phòng " + roomNumber + ", ba\u0300n " + level);
        ScreenScaler.applyScale(context, this, false);
        addPlayers(itemGroup.getItems());
        playerList.postInvalidate();
    }

    /**
     * Thêm hàng dữ liệu thông tin người chơi vào file layout chính.
     *
     * @param players thông tin về người chơi
     */
    private void addPlayers(List<ShopItem> players) {
        int size = players.size();
        for (int i = 0; i < size; i++) {
            addPlayerRow(players.get(i)); // Lấy từng thông tin về người chơi add vào file layout
        }
    }

    /**
     * Xoá toàn bộ danh sách người chơi
     */
    public void clearPlayers() {
        playerList.removeAllViews();
    }

    /**
     * Giải phóng các đối tượng để gc() dọn bộ nhớ.
     */
    public void release(){
        setOnClickListener(null);
        if (getBackground() != null){
            getBackground().setCallback(null);
        }
        playerList.removeAllViews();

        context = null;
    };
}
