package net.meldenex.ezcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

import java.io.File;

/**
 * Raises {eventName}_picturetaken with True or False once the camera activity returns.
 */
@BA.ActivityObject
@BA.Version(1.00f)
@BA.Author("Sample Author")
@BA.ShortName("EZcamera")

public class EZcamera {
	
	private BA ba;
	private String eventName;
	private IOnActivityResult ion;
		
	/**
	 * Initialise.
	 * <p>Pass a string which will be used to prefix the events from this
	 * class.  You can choose whatever makes sense to you in your program.
	 * Recommended no spaces in the name.</p>
	 * <p>Example : If you choose "camera1" then this EZcamera will raise 
	 * the event:<br>
	 * Camera1_PictureTaken (Data As Boolean)</p>
	 * <p>This will allow you to add more than EZcamera object.</p>
	 * <p>Note: EZcamera does not fire InitializeCompleted.</p>
	 */	
	public void Initialize(final BA ba, String EventName)
	{
		this.ba = ba;
		// Lower-cased because the event raised below is built as lower-case text, eventName +
		// "_picturetaken".
		eventName = EventName.toLowerCase(BA.cul);
	}

	/**
	 * A method for taking a picture and saving it to file storage.
	 * <p>On completion, picture taken event will be raised.
	 * Event name will be {eventName}_PictureTaken.</p>
	 * <p>Example: TakePicture("/mnt/sdcard", "overview.jpg")
	 * On completion, the code Sub Camera1_PictureTaken (Saved As
	 * Boolean) will be called.</p>
	 * <p></p>
	 * <p>Parameters:</p>
	 * <p>Directory (String) : Directory where you want the file saved</p>
	 * <p>FileName (String) : File name for the file</p>
	 * <p></p>
	 * <p>Data (Boolean) will be set to "True" if it completed, otherwise
	 * "False" if the user canceled the operation or it fails for
	 * another reason.</p>
	 * <p></p>
	 * @param String Directory - The directory you want to save the file
	 * to.
	 * @param String FileName - The name you want to save the file as.
	 * <p></p>
	 */	
	public void TakePicture(String Directory, String FileName)
	{
		Intent iCapture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// The capture request carries this Directory/FileName path as the output file for the
		// image.
		Uri fileUri = Uri.fromFile(new File(Directory, FileName));
		iCapture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, fileUri);

		// Each call replaces the stored callback, so the field only refers to the most recent
		// request.
		ion = new IOnActivityResult() {
			@Override
			public void ResultArrived(int ResultCode, Intent data) {
				// A cancelled capture and any other result that is not RESULT_OK both raise False.
				if (ResultCode==Activity.RESULT_OK)
				{
					ba.raiseEvent(EZcamera.this, eventName + "_picturetaken", true);
				}
				else
				{
					ba.raiseEvent(EZcamera.this, eventName + "_picturetaken", false);
				}
			}		
		};
		ba.startActivityForResult(ion, iCapture);
	}

}
