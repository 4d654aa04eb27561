/*
 * A touch button built from the share image at 0,0, to be placed by its owner. A touch reveals the
 * tip when one was assigned, then starts sharing through ShareNoAdBo.
 */
package com.ralbetec.jalnoren.share;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;

/**
 * The "share to remove ads" button: pressing it shows its tip and shares.
 */
public class ShareNoAdButton extends TouchedBtn {
	/** Hidden until the button is pressed; ShareNoAdBo hands it over. */
	public SYSprite tip;

	public ShareNoAdButton() {
		super(Texture2DUtil.makePNG("welcome/share.png"), 0, 0);
	}

	@Override
	public void btnTouched() {
		if (tip != null) {
			tip.setVisible(true);
		}
		ShareNoAdBo.share();
	}
}
