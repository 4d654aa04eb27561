/*
 * Builds the bottom strip of the shoe show. For the shoe kind held in CommonUtil.index, it lays
 * five backing item sprites at fixed slots and five shoe sprites shuffled across those slots. The
 * constructor runs addItem, which leaves every shoe disabled, then schedules shoesCanTouch to
 * enable them all 4.2 seconds later. Each shoe receives the ShoesShowLayerBo passed in and the
 * shared shoesall list.
 */
package com.ralbetec.jalnoren.shoes.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.CommonUtil;
import com.ralbetec.jalnoren.shoes.business.ShoesShowLayerBo;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

import org.apache.commons.lang.math.RandomUtils;

public class ShoesShowLayer_Bottom extends SYSprite 
{		
	ShoesShowLayer_Shoes shoes1;
	ShoesShowLayer_Shoes shoes2;
	ShoesShowLayer_Shoes shoes3;
	ShoesShowLayer_Shoes shoes4;
	ShoesShowLayer_Shoes shoes5;
	/**
	 * Five null slots until addItem fills them by index 0 to 4, so shoes[i] carries the i-th name
	 * of the kind's array even though its position is random.
	 */
	ShoesShowLayer_Shoes []shoes = new ShoesShowLayer_Shoes[]{shoes1,shoes2,shoes3,shoes4,shoes5};
	
     /**
      * This single list object is handed to every shoe through setShoesAll and holds the shoes in
      * creation order.
      */
     ArrayList<ShoesShowLayer_Shoes> shoesall = new ArrayList<ShoesShowLayer_Shoes>();
	
	
	ShoesShowLayerBo bo;	
	
	/**
	 * Wraps an existing engine node by its pointer; a zero pointer yields null.
	 */
	public static ShoesShowLayer_Bottom from(int pointer) 
	{
        return pointer == 0 ? null : new ShoesShowLayer_Bottom(pointer);
    }
	
    protected ShoesShowLayer_Bottom(int pointer) 
	{
        super(pointer);
    }
    
    /**
     * bo is stored before addItem because every shoe is constructed with it.
     */
    public ShoesShowLayer_Bottom(ShoesShowLayerBo bo,Texture2D tex,float x,float y)
    {
    	super(tex,x,y);
    
    	this.bo = bo;			
    	
    	addItem();
    	
    	// The selector names shoesCanTouch by string and float signature, so renaming that method
    	// or changing its parameter breaks this call; 4.2 is the delay in seconds.
    	scheduleOnce(new TargetSelector(this, "shoesCanTouch(float)", new Object[]{0f}), 4.2f);
    }
    
    public void addItem()
    {
    	// Slot x positions from the shoesshowlayer layout; every sprite here shares the single y
    	// of shoes1.
    	float [] x = new float[]{px("shoesshowlayer", "shoes1"),px("shoesshowlayer", "shoes2"),px("shoesshowlayer", "shoes3"),
    			px("shoesshowlayer", "shoes4"),px("shoesshowlayer", "shoes5")};
    	
    	
    	// Indexes of slots not yet taken; each iteration removes the one it used, so the five
    	// shoes land on a permutation of the five slots.
    	ArrayList<Integer> arrayNum = new ArrayList<Integer>();
    	
    	arrayNum.add(0);
    	arrayNum.add(1);
    	arrayNum.add(2);
    	arrayNum.add(3);
    	arrayNum.add(4);
    	
    	
    	// each shoe of the current kind is placed at a randomly chosen free slot
        switch(CommonUtil.index)
    	{
    		case CommonUtil.tuoxie1: 		
    		for(int i=0;i<5;i++)
    		{
    			addChild(new SYSprite(Textures.item,x[i],py("shoesshowlayer", "shoes1")));
    			
    			// j is a position in the remaining list, not a slot: with [0,1,2,3,4] and j=3, num
    			// is 3 and the list becomes [0,1,2,4]; then j=3 gives slot 4.
    			int j=RandomUtils.nextInt(arrayNum.size());
    			int num = arrayNum.get(j);
    			// The kind's name array needs at least five entries, since i runs to 4.
    			shoes[i] = new ShoesShowLayer_Shoes(bo,SYZwoptexManager.getFrameRect("shoesshow/shoes.plist", CommonUtil.TUOXIE_NAMES[i]+".png"),x[num],py("shoesshowlayer", "shoes1"),CommonUtil.TUOXIE_NAMES[i]);
    			
    	
    		    shoesall.add(shoes[i]);
    		    addChild(shoes[i],1);
    		    // remove(int) drops the entry at position j, not the value j, so that slot cannot
    		    // be picked again.
    		    arrayNum.remove(j);
    		   
    		    // get(i) is the shoe just appended, because the list grows by one per iteration.
    		    shoesall.get(i).setShoesAll(shoesall);	
    			
    		}
    			
    		break;
    		// The remaining cases repeat this loop with another name array, adding the child
    		// before appending to shoesall, which changes neither position nor list order.
    		case CommonUtil.liangxie1:
    			
    		for(int i=0;i<5;i++)
    		{
    			addChild(new SYSprite(Textures.item,x[i],py("shoesshowlayer", "shoes1")));
    			
    			int j=RandomUtils.nextInt(arrayNum.size());
    			int num = arrayNum.get(j);
    			shoes[i] = new ShoesShowLayer_Shoes(bo,SYZwoptexManager.getFrameRect("shoesshow/shoes.plist", CommonUtil.LIANGXIE_NAMES[i]+".png"),x[num],py("shoesshowlayer", "shoes1"),CommonUtil.LIANGXIE_NAMES[i]);
    			
    			addChild(shoes[i],1);
    			arrayNum.remove(j);
    			
    			shoesall.add(shoes[i]);
    			shoesall.get(i).setShoesAll(shoesall);			
    		}
    			
    		break;
    		case CommonUtil.wuxie1:
    			
    		for(int i=0;i<5;i++)
    		{
    			addChild(new SYSprite(Textures.item,x[i],py("shoesshowlayer", "shoes1")));
    			
    			int j=RandomUtils.nextInt(arrayNum.size());
    			int num = arrayNum.get(j);
    			shoes[i] = new ShoesShowLayer_Shoes(bo,SYZwoptexManager.getFrameRect("shoesshow/shoes.plist", CommonUtil.WUXIE_NAMES[i]+".png"),x[num],py("shoesshowlayer", "shoes1"),CommonUtil.WUXIE_NAMES[i]);
    			
    			addChild(shoes[i],1);
    			arrayNum.remove(j);
    			
    			shoesall.add(shoes[i]);
    			shoesall.get(i).setShoesAll(shoesall);			
    		}
    			
    		break;
    		case CommonUtil.xuedixue1:
    			
    		for(int i=0;i<5;i++)
    		{
    			addChild(new SYSprite(Textures.item,x[i],py("shoesshowlayer", "shoes1")));
    			
    			int j=RandomUtils.nextInt(arrayNum.size());
    			int num = arrayNum.get(j);
    			shoes[i] = new ShoesShowLayer_Shoes(bo,SYZwoptexManager.getFrameRect("shoesshow/shoes.plist", CommonUtil.XUEZI_NAMES[i]+".png"),x[num],py("shoesshowlayer", "shoes1"),CommonUtil.XUEZI_NAMES[i]);
    			
    			addChild(shoes[i],1);
    			arrayNum.remove(j);
    			
    			shoesall.add(shoes[i]);
    			shoesall.get(i).setShoesAll(shoesall);			
    		}
    			
    		break;
    		case CommonUtil.yuxie1:
    			
    		for(int i=0;i<5;i++)
    		{
    			addChild(new SYSprite(Textures.item,x[i],py("shoesshowlayer", "shoes1")));
    			
    			int j=RandomUtils.nextInt(arrayNum.size());
    			int num = arrayNum.get(j);
    			shoes[i] = new ShoesShowLayer_Shoes(bo,SYZwoptexManager.getFrameRect("shoesshow/shoes.plist", CommonUtil.YUXIE_NAMES[i]+".png"),x[num],py("shoesshowlayer", "shoes1"),CommonUtil.YUXIE_NAMES[i]);
    			
    			addChild(shoes[i],1);
    			arrayNum.remove(j);
    			
    			shoesall.add(shoes[i]);
    			shoesall.get(i).setShoesAll(shoesall);			
    		}
    			
    		break;
    		case CommonUtil.buxie1:
    			
    		for(int i=0;i<5;i++)
    		{
    			addChild(new SYSprite(Textures.item,x[i],py("shoesshowlayer", "shoes1")));
    			
    			int j=RandomUtils.nextInt(arrayNum.size());
    			int num = arrayNum.get(j);
    			shoes[i] = new ShoesShowLayer_Shoes(bo,SYZwoptexManager.getFrameRect("shoesshow/shoes.plist", CommonUtil.BUXIE_NAMES[i]+".png"),x[num],py("shoesshowlayer", "shoes1"),CommonUtil.BUXIE_NAMES[i]);
    			
    			addChild(shoes[i],1);
    			arrayNum.remove(j);
    			
    			shoesall.add(shoes[i]);
    			shoesall.get(i).setShoesAll(shoesall);			
    		}
    			
    		break;
    		case CommonUtil.yundongxie1:
    			
    		for(int i=0;i<5;i++)
    		{
    			addChild(new SYSprite(Textures.item,x[i],py("shoesshowlayer", "shoes1")));
    			
    			int j=RandomUtils.nextInt(arrayNum.size());
    			int num = arrayNum.get(j);
    			shoes[i] = new ShoesShowLayer_Shoes(bo,SYZwoptexManager.getFrameRect("shoesshow/shoes.plist", CommonUtil.YUNDONGXIE_NAMES[i]+".png"),x[num],py("shoesshowlayer", "shoes1"),CommonUtil.YUNDONGXIE_NAMES[i]);
    			
    			addChild(shoes[i],1);
    			arrayNum.remove(j);
    			
    			shoesall.add(shoes[i]);
    			shoesall.get(i).setShoesAll(shoesall);			
    		}
    			
    		break;
    		case CommonUtil.liubingxie1:
    			for(int i=0;i<5;i++)
        		{
        			addChild(new SYSprite(Textures.item,x[i],py("shoesshowlayer", "shoes1")));
        			
        			int j=RandomUtils.nextInt(arrayNum.size());
        			int num = arrayNum.get(j);
        			shoes[i] = new ShoesShowLayer_Shoes(bo,SYZwoptexManager.getFrameRect("shoesshow/shoes.plist", CommonUtil.LIUBINGXIE_NAMES[i]+".png"),x[num],py("shoesshowlayer", "shoes1"),CommonUtil.LIUBINGXIE_NAMES[i]);
        			
        			addChild(shoes[i],1);
        			arrayNum.remove(j);
        			
        			shoesall.add(shoes[i]);
        			shoesall.get(i).setShoesAll(shoesall);			
        		}
        			
        		break;
    		default:
    			break;
    	} 	
        
        // No shoe responds until shoesCanTouch runs.
        for(int i=0;i<5;i++)
        {
        	shoes[i].setEnabled(false);
        }
    }
    
   
    
    /**
     * The float is only the selector's argument and is ignored.
     */
    public void shoesCanTouch(float t)
    {
    	 for(int i=0;i<5;i++)
    	 {
    		shoes[i].setEnabled(true); 		
    	 }
    }

    
    
}
