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
  InfomationEventRunnable(InfomationActivity infomationactivity, BaseEvent baseevent)
  {
    infomationActivity = infomationactivity;
    event = baseevent;
  }

  public void run()
  {
	  Log.d("type ", event.getType());
    if(event.getType().equalsIgnoreCase("connection")){
      // Only a successful connection sends the login. A failed one does nothing here.
      if(event.getArguments().get("success").equals(Boolean.valueOf(true)))
      {
        Calendar.getInstance().getTime();
        
        infomationActivity.sfsData = new SFSObject();
        infomationActivity.bytes = new ByteArray();
        try
        {           
          infomationActivity.bytes.writeInt(19534664);
          infomationActivity.bytes.writeInt(140716);
          infomationActivity.bytes.writeByte((byte)1);
          infomationActivity.bytes.writeUTF(infomationActivity.sidUser);         
          infomationActivity.bytes.writeBool(true);
          infomationActivity.sfsData.putByteArray("d", infomationActivity.bytes.getBytes());
        }
        catch(SFSException exc2)
        {
          exc2.printStackTrace();
          Log.d("tryyy", exc2+"");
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
	            byte[] object = sfsObject.getByteArray("d");
	            ByteArray byteArray = new ByteArray(object);
	            short lengitem = byteArray.readShort();
	            byte[] object2 = byteArray.readBytes(lengitem);
	            ByteArray byteArray2 = new ByteArray(object2);
	            Log.d("ON_NEW", "new bytearr "+byteArray2.getLength());
	            // The loop stops at the block's end, so entries never read past its length prefix.
	            while (byteArray2.getLength() > byteArray2.getPosition()) {
	            	short lengName = byteArray2.readShort();
	            	byte[] object3 = byteArray2.readBytes(lengName);
	            	ByteArray byteArray3 = new ByteArray(object3);
	            	String name = byteArray3.readUTF();
	            	 Log.d("ON_NEW",name);
	            	String descripe = byteArray3.readUTF();
	            	byteArray3.readUTF();
	            	
	            	 System.out.println("description "+descripe+" "+name);
	            }
	            // The second block is optional. A length of zero or less means there is no tour
	            // info.
	            short lengInfoTour = byteArray.readShort();
	            System.out.println("lengInfoTour "
						+ lengInfoTour);
	            if(lengInfoTour >0){
					 byte[] object4 = byteArray.readBytes(lengInfoTour);
					 ByteArray byteArray2222 = new ByteArray(object4);
					 System.out.println("descriptionvvvv "
								+ " " + "dsadsad");
					 // Reads a byte, six ints, a byte and eight doubles, then two bools. The read
					 // order must follow the server layout.
					 byte byteA = byteArray2222.readByte();
					 int intB = byteArray2222.readInt();
					 int intC = byteArray2222.readInt();
					 int intD = byteArray2222.readInt();
					 int intE = byteArray2222.readInt();
					 int intF = byteArray2222.readInt();
					 int intG = byteArray2222.readInt();
					 byte byteByetH = byteArray2222.readByte();
					 // The first three doubles are truncated to long, so 12.9 becomes 12.
					 long dubX = (long) byteArray2222.readDouble();
					 long dubY= (long) byteArray2222.readDouble();
					 long dubZ = (long) byteArray2222.readDouble();
					 double dubA = byteArray2222.readDouble();
					 double dubB = byteArray2222.readDouble();
					 double dubC = byteArray2222.readDouble();
					 byteArray2222.readDouble();
					 byteArray2222.readDouble();
					 byteArray2222.readBool();
					 byteArray2222.readBool();
					 // A trailing UTF string is read only if bytes remain in the block.
					 if (byteArray2222.getPosition() < byteArray2222.getLength()) {
							byteArray2222.readUTF();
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
    		        exc.printStackTrace();
    		    }
    	}
    }
  }
  final InfomationActivity infomationActivity;
  final BaseEvent event;
}
