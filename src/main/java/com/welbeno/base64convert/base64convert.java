/*
 * Converts between Base64 text and image data for a B4A program: _filetobase64 reads a whole file
 * into memory and encodes it, and _b64tobitmapwrapper decodes a string and builds a bitmap from
 * the bytes. Both methods use the stringUtils field, which only _class_globals creates, so
 * _initialize must run before either of them. _initialize sets up the BA context, fills the static
 * sub table shared by every instance, and then runs class_globals. callSub resolves no sub names
 * itself.
 */
package com.welbeno.base64convert;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

//Base64Convert class for B4A.
//This class can be used to convert a picture to a Base64 string and also from a Base64 string to a BitmapWrapper object.

public class base64convert extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is filled from this class's methods on the first initialization and then
     * handed to the BA of every later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public StringUtils stringUtils = null;

    private void innerInitialize(BA ba) throws Exception {
        // The BA is built only once per instance; calling _initialize again keeps it but still
        // reruns class_globals, which replaces stringUtils.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.welbeno.base64convert.base64convert");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // BA.isShellModeRuntimeCheck decides how class_globals runs: by a reflective call in that
        // mode, otherwise as an event raised through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", base64convert.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        // Both conversion methods dereference stringUtils, so it stays null until this line has
        // run.
        stringUtils = new StringUtils();
        return "";
    }

    //Converts a Base64 string to a BitmapWrapper object.
    //An empty decoding result gives an uninitialized (null) BitmapWrapper.
    public CanvasWrapper.BitmapWrapper _b64tobitmapwrapper(String base64String) throws Exception {
        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
        File.InputStreamWrapper fs = new File.InputStreamWrapper();
        // A decoded length of zero chooses the null-bitmap branch instead of trying to build an
        // image from no bytes.
        byte[] outBuffer = stringUtils.DecodeBase64(base64String);
        if (outBuffer.length == 0) {
            // Wraps a null Bitmap, so the caller gets an uninitialized wrapper instead of an
            // exception from the bitmap loader.
            bitmapWrapper = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null);
        } else {
            // The bytes go through an in-memory input stream because Initialize2 loads the bitmap
            // from a stream.
            fs.InitializeFromBytesArray(outBuffer, 0, outBuffer.length);
            bitmapWrapper.Initialize2(fs.getObject());
            outBuffer = (byte[]) Common.Null;
        }
        return bitmapWrapper;
    }

    //Reads the given file and returns its content as a Base64 string.
    public String _filetobase64(String dir, String fileName) throws Exception {
        File.InputStreamWrapper fs = new File.InputStreamWrapper();
        fs = File.OpenInput(dir, fileName);
        File.OutputStreamWrapper out = new File.OutputStreamWrapper();
        // 1000 is only the starting capacity; the byte array stream grows as Copy2 writes more.
        out.InitializeToBytesArray(1000);
        // Copies the whole input stream into memory before encoding, so the file's full size is
        // held at once.
        File.Copy2(fs.getObject(), out.getObject());
        byte[] outBuffer = out.ToBytesArray();
        fs.Close();
        out.Close();
        String stringBase64;
        // An empty file yields BA's string form of Null instead of an encoding.
        if (outBuffer.length == 0) {
            stringBase64 = BA.ObjectToString(Common.Null);
        } else {
            // Logs the size in kilobytes with exactly two decimals: for example 1536 bytes gives
            // 1536 / 1024.0 = 1.5, logged as "1.50k".
            Common.Log(Common.NumberFormat2(outBuffer.length / 1024.0, 1, 2, 2, true) + "k");
            stringBase64 = stringUtils.EncodeBase64(outBuffer);
        }
        return stringBase64;
    }

    public String _initialize(final BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // The sender is stored, and then every sub name is reported as not found by this class.
        return BA.SubDelegator.SubNotFound;
    }
}
