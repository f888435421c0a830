/*
 * Runnable that replaces a message box's content panel with a detail view of one message. It fills
 * in the time, text and sender or recipient, and wires the back, answer and delete buttons. The
 * button listeners keep a reference to this task and read its fields, so the task carries all the
 * message data they need. It changes views, so it has to run on the UI thread.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.ScreenScaler;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Bộ điều khiển (controller) hiển thị chi tiết một tin nhắn được chọn.
 */
        class MessageDetailTask implements Runnable {

            final BoxMessage owner;

            /**
             * Dữ liệu để ghi vào file layout
             */
			final long timeMillis;
			final String content;
			final String sender;
			final int senderId;

		final int messageId;
			final int direction;
			final String recipient;

            MessageDetailTask(BoxMessage owner, long timeMillis,
                              String content, String sender, int senderId,
                              int messageId, int direction, String recipient) {
                this.owner = owner;
				this.timeMillis = timeMillis;
				this.content = content;
				this.sender = sender;
				this.senderId = senderId;
				this.messageId = messageId;
				this.direction = direction;
				this.recipient = recipient;
            }

            @Override
            public void run() {
                // Clearing first leaves only this detail view in the panel, so the findViewById
                // lookups on the owner below find its views.
                owner.contentPanel.removeAllViews();
                View msgDetailView = owner.inflater.inflate(R.layout.message_detail, null);
                ScreenScaler.applyScale(owner.context, msgDetailView, false);

                owner.contentPanel.addView(msgDetailView, owner.createLayoutParams());

                // set data
                TextView from = (TextView) owner.findViewById(R.id.tv_from);
                TextView name = (TextView) owner.findViewById(R.id.tv_name);
                TextView date = (TextView) owner.findViewById(R.id.tv_date_time);
                TextView content = (TextView) owner.findViewById(R.id.tv_content_msg);
                Button btnBack = (Button) owner.findViewById(R.id.btn_back);
                Button btnAnswer = (Button) owner.findViewById(R.id.btn_answer);
                Button btnDelete = (Button) owner.findViewById(R.id.btn_delete);

                Date dtDate = new Date(timeMillis);
                // Formats in the device's default time zone, for example 14:05 - 03/07, with no
                // year shown.
                SimpleDateFormat dtf = new SimpleDateFormat("HH:mm - dd/MM");
                date.setText(dtf.format(dtDate.getTime()));
                // The local TextView named content shadows the field, hence the this.content
                // reference.
                content.setText(this.content);
                btnBack.setOnClickListener(new ReloadClickListener(this));
                btnAnswer.setOnClickListener(new AnswerClickListener(this));
                btnDelete.setOnClickListener(new DeleteClickListener(this));

                // Direction 1 is treated as a received message and shows the sender. Any other
                // value shows the recipient and hides the answer panel.
                if (direction == 1) {
                    // from
                    from.setText("Từ: ");
                    name.setText(sender);
                } else {
                    // to
                    from.setText("Tới: ");
                    name.setText(recipient);

                    // Hide answer button
                    owner.findViewById(R.id.pn_answer).setVisibility(View.GONE);
                }
            }
        }
