/*
 * Handles one SmartFox client event for the information screen; it is built with the event and the
 * activity and then run. A successful connection event builds a login payload in the activity's
 * shared sfsData and bytes fields and sends a LoginRequest through the activity's smartFox client.
 * An extensionResponse with cmd "-1" unpacks a nested binary reply and only logs what it reads.
 * Login, login error and connection-lost events only log or do nothing, and any other type matches
 * no branch.
 */
package com.mitabex.chanca.game2016;

import android.util.Log;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.Calendar;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.util.ByteArray;

/**
 * Handles one SmartFox event for InfomationActivity. Event types are matched case-insensitively
 * against the SFSEvent type strings.
 */
class InfomationEventRunnable
  implements Runnable
{
  InfomationEventRunnable(InfomationActivity activity, BaseEvent baseEvent)
  {
    infomationActivity = activity;
    event = baseEvent;
  }

  public void run()
  {
	  Log.d("type ", event.getType());
    // A "connection" event without a "success" argument would make the equals call below throw a
    // NullPointerException.
    if(event.getType().equalsIgnoreCase("connection")){
      // Only a successful connection sends the login. A failed one does nothing here.
      if(event.getArguments().get("success").equals(Boolean.valueOf(true)))
      {
        Calendar.getInstance().getTime();
        
        // A new SFSObject and ByteArray replace any left from an earlier connection, so each login
        // payload starts empty.
        infomationActivity.sfsData = new SFSObject();
        infomationActivity.bytes = new ByteArray();
        try
        {           
          // The payload is written in a fixed order: two ints, a byte, the sid string as UTF, then
          // a boolean. That order and those types form the layout of the "d" byte array.
          infomationActivity.bytes.writeInt(19534664);
          infomationActivity.bytes.writeInt(140716);
          infomationActivity.bytes.writeByte((byte)1);
          infomationActivity.bytes.writeUTF(infomationActivity.sidUser);         
          infomationActivity.bytes.writeBool(true);
          infomationActivity.sfsData.putByteArray("d", infomationActivity.bytes.getBytes());
        }
        catch(SFSException e)
        {
          // If a write fails, the error is only logged and the login is still sent, with sfsData
          // still lacking the "d" entry.
          e.printStackTrace();
          Log.d("tryyy", e+"");
        }	
        // The user is logged in to the "REFRESH" zone, using the sid as the name and an empty
        // password.
        LoginRequest login = new LoginRequest(infomationActivity.sidUser, "", "REFRESH", infomationActivity.sfsData);
        infomationActivity.smartFox.send(login);
      }
    }else if(event.getType().equalsIgnoreCase("connectionLost")){
            Calendar.getInstance().getTime();
    }else if(event.getType().equalsIgnoreCase("login")){
    	Log.d("login", "sucess");
    }else if(event.getType().equalsIgnoreCase("loginError")){
    	Log.d("login ", "fail");
    }else if(event.getType().equalsIgnoreCase("extensionResponse")){
    	// Only extension responses with cmd "-1" are parsed. Other commands are ignored.
    	if(event.getArguments().get("cmd").equals("-1")){
    		  System.out.println("The sum is: "+event.getArguments().get("cmd") );
    		  ISFSObject sfsObject = (ISFSObject)event.getArguments().get("params");
    		  System.out.println("leng "+sfsObject);
    		  Log.d("loginrd", "sucess");
    		  try{
	            // The first block is a short length followed by entries. Each entry is a short
	            // length and three UTF strings, and the third string is discarded.
	            byte[] data = sfsObject.getByteArray("d");
	            // For example, a reply whose first short is 10 gives a 10-byte item block. That
	            // block is read as its own ByteArray, so item parsing cannot run into the tour
	            // block that follows.
	            ByteArray byteArray = new ByteArray(data);
	            // readShort returns a signed 16-bit length, so a block can hold at most 32767
	            // bytes.
	            short itemsLength = byteArray.readShort();
	            byte[] itemsBytes = byteArray.readBytes(itemsLength);
	            ByteArray items = new ByteArray(itemsBytes);
	            Log.d("ON_NEW", "new bytearr "+items.getLength());
	            // The loop stops at the block's end, so entries never read past its length prefix.
	            while (items.getLength() > items.getPosition()) {
	            	// Each entry is wrapped the same way, so with a prefix of 20 the readUTF calls
	            	// are kept within those 20 bytes.
	            	short itemLength = items.readShort();
	            	byte[] itemBytes = items.readBytes(itemLength);
	            	ByteArray item = new ByteArray(itemBytes);
	            	String name = item.readUTF();
	            	 Log.d("ON_NEW",name);
	            	String description = item.readUTF();
	            	item.readUTF();
	            	
	            	 System.out.println("description "+description+" "+name);
	            }
	            // The second block is optional. A length of zero or less means there is no tour
	            // info.
	            short lengInfoTour = byteArray.readShort();
	            System.out.println("lengInfoTour "
						+ lengInfoTour);
	            if(lengInfoTour >0){
					 byte[] tourInfoBytes = byteArray.readBytes(lengInfoTour);
					 ByteArray tourInfo = new ByteArray(tourInfoBytes);
					 System.out.println("descriptionvvvv "
								+ " " + "dsadsad");
					 // Reads a byte, six ints, a byte and eight doubles, then two bools. The read
					 // order must follow the server layout.
					 byte byteA = tourInfo.readByte();
					 int intB = tourInfo.readInt();
					 int intC = tourInfo.readInt();
					 int intD = tourInfo.readInt();
					 int intE = tourInfo.readInt();
					 int intF = tourInfo.readInt();
					 int intG = tourInfo.readInt();
					 byte byteByetH = tourInfo.readByte();
					 // The first three doubles are truncated to long, so 12.9 becomes 12.
					 long dubX = (long) tourInfo.readDouble();
					 long dubY= (long) tourInfo.readDouble();
					 long dubZ = (long) tourInfo.readDouble();
					 double dubA = tourInfo.readDouble();
					 double dubB = tourInfo.readDouble();
					 double dubC = tourInfo.readDouble();
					 // The last two doubles and the two booleans are read only to move the
					 // position up to the optional trailing string.
					 tourInfo.readDouble();
					 tourInfo.readDouble();
					 tourInfo.readBool();
					 tourInfo.readBool();
					 // A trailing UTF string is read only if bytes remain in the block.
					 if (tourInfo.getPosition() < tourInfo.getLength()) {
							tourInfo.readUTF();
							}
					 // The subtraction of 300 affects only the logged value.
					 dubZ= dubZ-300;
					 System.out.println("info "
								+ byteA + " " + intB
								+ " " + intC  + " " + intD + " " +intE+ " " +intF+ " " +intG);
					 System.out.println("info2 "+ byteByetH + " " + dubX
								+ " " + dubY + " " + dubZ  + " " + dubA + " " +dubB+ " " +dubC);
					 
            	
            }}catch(SFSException exc)
    		    {
    		        // If a read fails partway, parsing stops; entries already logged stay logged,
    		        // and the exception is only printed.
    		        exc.printStackTrace();
    		    }
    	}
    }
  }
  /**
   * Set once in the constructor; run reads the activity's sidUser, smartFox and shared payload
   * fields through it.
   */
  final InfomationActivity infomationActivity;
  /**
   * The one event this runnable handles; its type and arguments map are read each time run is
   * called.
   */
  final BaseEvent event;
}
