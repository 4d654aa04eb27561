// Stand-in for the WiEngine PageControl: the type only; the game declares a field of it and never uses it
// (plain Java over Android; nothing is drawn).
package com.wiyun.engine.nodes;

public class PageControl extends Node {
}
