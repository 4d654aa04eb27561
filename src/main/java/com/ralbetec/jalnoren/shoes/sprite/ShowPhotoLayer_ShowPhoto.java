/*
 * A photo thumbnail that tells a tap from a drag. Touch begin records the point, and a move of
 * more than 10 units on either axis cancels the tap. A tap still pending at touch end opens an
 * enlarged view. showPhoto adds an overlay, the enlarged photo growing from zero, and close,
 * delete and share buttons that fly out from the photo's centre; close removes exactly these.
 * Share sends the file through the Android chooser. Delete asks for confirmation on the UI thread,
 * removes the file and rebuilds the ShowPhotoLayer scene.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYButton;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.R;
import com.ralbetec.jalnoren.shoes.business.ShowPhotoLayerBo;
import com.ralbetec.jalnoren.shoes.layer.ShowPhotoLayer;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;
import java.util.List;

public class ShowPhotoLayer_ShowPhoto extends SYSprite {
    //显示相片
    SYButton   deletebtn;
    TouchedBtn closebtn;
    TouchedBtn shareButton;

    boolean clicked=false;
    List<File> fileList;
    ColorLayer1 colorLayer1;
    ShowPhotoLayerBo bo;
    ShoesDrawingLayer_Photo photo;
    Texture2D tex;
    float  disX=0;
    float  disY=0;
    float  startX=0;//按下时的x坐标
    float  startY=0;
    int i;//照片在列表中的序号
    /**
     * fileList is the list shared by ShowPhotoLayer_Photo, and i is this photo's index into it;
     * showMessage and clearButton use both to reach the file.
     */
    public ShowPhotoLayer_ShowPhoto(ShowPhotoLayerBo bo, Texture2D tex, float x, float y, int i, List<File> fileList) {
        super(tex, x , y);
        this.bo=bo;
        this.tex=tex;
        this.i=i;
        this.fileList=fileList;
        setTouchEnabled(true);


        // The frame is placed from the thumbnail's own width and height and added at z 4, so it is
        // drawn over the photo.
        SYSprite xiangkuangsprite=new SYSprite(Textures.xiangkuang, getWidth()/2- px("shoesdrawinglayer", "xiangkuang"),getHeight()/2- py("shoesdrawinglayer", "xiangkuang"));
        addChild(xiangkuangsprite, 4);
}

    public void showPhoto(){
        // The buttons below get touch priority 101, one above this overlay's 100, which fixes
        // their order when a touch lands on both.
        colorLayer1=new ColorLayer1();
        colorLayer1.setTouchPriority(100);
        bo.photoLayer.addChild(colorLayer1, 10);
        // bo.photo stays disabled while the viewer is open; close turns it back on.
        bo.photo.setEnabled(false);

        bo.aColorLayer.setVisible(true);


        //放大图片
        photo = new ShoesDrawingLayer_Photo(tex);
        photo.setPosition(Const.BASE_WIDTH / 2, Const.BASE_HEIGHT/2.4f);
        bo.photoLayer.addChild(photo, 11);
        // The enlarged photo grows from scale 0 to 0.75 over 0.5 s.
        ScaleTo biger = (ScaleTo) ScaleTo.make(0.5F, 0, 0,0.75F, 0.75F).autoRelease();
        photo.runAction(biger);


            closebtn=new TouchedBtn(Textures.button, SYZwoptexManager.getFrameRect("shoeslist/button.plist", "delete.png"),
                    px("showphotolayer", "closebtn"), py("showphotolayer", "closebtn")) {
            @Override
            public void btnTouched() {
                ShowPhotoLayer_ShowPhoto.this.close();
            }
        };

        // Each button starts at the enlarged photo's centre (BASE_WIDTH / 2, BASE_HEIGHT / 2.4)
        // and moves to its own spot over 0.5 s, in step with the photo's growth.
        MoveTo closeMove = (MoveTo) MoveTo.make(0.5F, Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2.4f, px("showphotolayer", "closebtn"), py("showphotolayer", "closebtn")).autoRelease();
        closebtn.runAction(closeMove);
        closebtn.setScale(1.5f);
        closebtn.setTouchPriority(101);
        bo.photoLayer.addChild(closebtn, 11);



        // SYButton calls clearButton through this name string, so renaming that method breaks the
        // delete button.
        final TargetSelector cleartarget=new TargetSelector(this,"clearButton",null);
        deletebtn=SYButton.make(Textures.button,SYZwoptexManager.getFrameRect("shoeslist/button.plist", "deleteit.png"),cleartarget,  px("showphotolayer", "deletebtn"),py("showphotolayer", "deletebtn"));
        deletebtn.setScale(1.5f);
        MoveTo deleteMove = (MoveTo) MoveTo.make(0.5F, Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2.4f, px("showphotolayer", "deletebtn"), py("showphotolayer", "deletebtn")).autoRelease();
        deletebtn. runAction(deleteMove);
        deletebtn.setScale(1.5f);
        deletebtn.setTouchPriority(101);
        bo.photoLayer.addChild(deletebtn, 11);


            shareButton=new TouchedBtn(Texture2DUtil.makePNG_Temp("welcome/share.png"),  px("showphotolayer", "shareButton"),py("showphotolayer", "shareButton")) {
            @Override
            public void btnTouched() {
                ShowPhotoLayer_ShowPhoto.this.showMessage(1);
            }
        };
        MoveTo shareMove = (MoveTo) MoveTo.make(0.5F, Const.BASE_WIDTH / 2, Const.BASE_HEIGHT / 2.4f, px("showphotolayer", "sharebutton"), py("showphotolayer", "sharebutton")).autoRelease();
        shareButton. runAction(shareMove);
        shareButton.setScale(0.6f);
        shareButton.setTouchPriority(101);
        bo.photoLayer.addChild(shareButton, 11);
    }
    /** 分享短信，邮件或信息*/
    public void showMessage(float t) {
        Resources res = Director.getInstance().getContext().getResources();
        try {
            final android.content.Intent emailIntent = new android.content.Intent(
                    android.content.Intent.ACTION_SEND);
            emailIntent.setType("image/png");
            emailIntent.putExtra("body", "share");
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, res.getString(R.string.share_title));
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, res.getString(R.string.share_context));
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+fileList.get(i).getPath()));

            ((Activity) (Director.getInstance().getContext()))
                    .startActivity(Intent.createChooser(emailIntent, res.getString(R.string.txt_title)));
        } catch (Exception e) {
            // A failure to build or start the share intent is only printed; the method still goes
            // on below.
            e.printStackTrace();
        }

        bo.photo.setEnabled(false);
    }
    public void clearButton(){//删除照片
        setTouchEnabled(true);
        AudioManager.playEffect(R.raw.delete);
        // The touch callback may not run on the Android UI thread, and the dialog is built through
        // runOnUiThread so it runs there.
        final Activity act=(Activity)Director.getInstance().getContext();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        new AlertDialog.Builder(act).setMessage(R.string.DeleteOrReturn)

                        .setNegativeButton(R.string.no, null)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {


                        // Only a yes press reaches this; no has a null listener and just dismisses
                        // the dialog. After the delete, a fresh ShowPhotoLayer replaces the scene
                        // with a 1 s fade, so the thumbnails are rebuilt from the files now on
                        // disk.
                        if(fileList!=null&&fileList.size()>=i){
                            fileList.get(i).delete();
                            i--;
                            Scene s=Scene.make();
                            ShowPhotoLayer l = new ShowPhotoLayer();
                            s.addChild(l);
                            Director.getInstance().replaceScene(ColorFadeTransition.make(1.0F, s));
                        }
                            }

                        }).show();
            }
        });
    }

    /**
     * Relies on the fields that showPhoto sets, so it only makes sense after showPhoto has run. It
     * removes the overlay, the photo and all three buttons, hides aColorLayer and turns bo.photo
     * back on.
     */
    public void close() {
        bo.photoLayer.removeChild(colorLayer1, true);
        bo.aColorLayer.setVisible(false);
        bo.photoLayer.removeChild(photo, true);
        bo.photoLayer.removeChild(shareButton, true);
        bo.photoLayer.removeChild(deletebtn, true);
        bo.photoLayer.removeChild(closebtn, true);
        bo.photo.setEnabled(true);
    }
    public void start(float t) {
        setTouchEnabled(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        // Converts the screen touch point into GL coordinates so it can be compared with the
        // points from the move and end events.
        WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());

         startX=point.x;startY=point.y;

        clicked=true;
        return false;
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
        WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
        // For example, a start at (100, 100) and a move to (105, 112) differ by 12 in y, which is
        // over 10, so the gesture counts as a drag and no viewer opens.
        if( Math.abs(point.x-startX)>10||Math.abs(point.y-startY)>10){
            clicked=false;
        }
        return false;
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent event) {

        WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
        startX=point.x;startY=point.y;
        if(clicked){
            AudioManager.playEffect(R.raw.box_click);
            showPhoto();
        }

        // Touch is switched off for 0.5 s after every touch end, whether it was a tap or a drag.
        setTouchEnabled(false);
        scheduleOnce(new TargetSelector(this, "start(float)", new Object[]{0.0F}), 0.5f);//计时器

        return false;
    }
}
