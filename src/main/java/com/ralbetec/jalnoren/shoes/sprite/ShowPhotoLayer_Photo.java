/*
 * A transparent layer that scrolls only sideways and shows saved photos. It lists the photo
 * directory and keeps only files whose name before the first dot is all digits. It sorts those by
 * that number, largest first, and adds up to 15 of them in one row as half-scale
 * ShowPhotoLayer_ShowPhoto sprites. Each sprite gets its index and the shared fileList so it can
 * later share or delete its own file.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.shoes.business.ShowPhotoLayerBo;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class ShowPhotoLayer_Photo extends ScrollableLayer {
   //相片图层，用于查看已保存的图片
    List<File> fileList= new ArrayList<File>();
    ShowPhotoLayerBo bo;
    public ShowPhotoLayer_Photo(ShowPhotoLayerBo bo) {
        super(WYColor4B.make(0, 0, 0, 0));
        //透明图层。
        this.bo=bo;
        autoRelease();
        setVisible(true);
        setContentSize(Const.BASE_WIDTH, Const.BASE_HEIGHT / 1.05f);
        setPosition(0.f, 0.f);
        setVertical(false);//不可纵向移动
        setHorizontal(true);//可横向移动
        addPhoto();//加载图片
    }
    //加载图片
    public void addPhoto(){
        File imagePath=new File(Const.PHOTO_PATH);//照片目录
        // listFiles returns null when the directory is missing or unreadable; sortList then adds
        // nothing and no photo is shown.
        File[] files=imagePath.listFiles();//返回指定目录下所有文件
        sortList(files);//下面的sortList方法
        if(fileList!=null &&fileList.size()>0){//如果fileList不为空
        for (int i = 0; i < (fileList.size()); i++) {
            // Files past index 14 stay in fileList but get no sprite.
            if (i<15) {//最多显示15张
                // The x position works out to BASE_WIDTH * (i - 1) / 2.133, so the first photo
                // sits one step left of the origin and each next one a step further right. If
                // BASE_WIDTH were 1024, i = 0, 1, 2 would give about -480, 0 and 480.
                final ShowPhotoLayer_ShowPhoto img=new ShowPhotoLayer_ShowPhoto(bo,Texture2D.makeFile(fileList.get(i).getPath()),- Const.BASE_WIDTH/2.133f+Const.BASE_WIDTH * i / 2.133f, -Const.BASE_HEIGHT / 15.56f,i,fileList);
                    //new ShowPhotoLayer_ShowPhoto（）这里定义图片文件对象，并设置其路径。别称img，这里画出来的图片将在类ScrollableLayer中显示，所以在上面首先设置图层为ScrollableLayer，设置透明，看起来好像是画布。
                img.setScale(0.5f);//设置缩放
                    addScrollableChild(img);//画出来
            }
        }


        }

    }
    //按文件名排序
    private void sortList(File[] files){
        if(files!=null&&files.length>0) {//如果files不为空
            for (File file : files) {
                // Photos are named by their number; other files, such as a hidden marker, are no photos.
                if (NumberUtils.isDigits(StringUtils.substringBefore(file.getName(), "."))) {
                    fileList.add(file);//files文件中数据添加到空list中
                }
            }
            Collections.sort(fileList, new Comparator<File>() {//按文件名中的数字降序排列
                @Override
                public int compare(File f1, File f2) {

                        // Every file name here is a number before the first dot, e.g. "1700.png"
                        // gives 1700.
                        long l1 = Long.parseLong(StringUtils.substringBefore(f1.getName(),"."));
                        long l2 = Long.parseLong(StringUtils.substringBefore(f2.getName(),"."));
                        // The larger number sorts first, so "1700.png" comes before "1600.png" and
                        // index 0 is the highest-numbered photo.
                        return l1 > l2 ? -1 : 1;
                   
                }
            });
        }
    }

}
