package com.ralbetec.jalnoren.base;

/**
 * Arguments of SYBo.gotoLayer, shared by SYBo and SYSprite so both spell them unqualified.
 */
public interface GotoConst {
	/** Release the textures of the screen being left. */
	int REALSE_ALL = 1;
	/** Keep the textures of the screen being left. */
	int REALSE_ALL_NOT = 2;
	/** Show the loading screen while the next screen loads. */
	int LOADING = 3;
}
