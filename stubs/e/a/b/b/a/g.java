package e.a.b.b.a;

/** Stand-in for AndEngine's SpriteBackground; draws nothing. */
public class g {
    public g(org.andengine.entity.sprite.c_2 sprite) {
    }
}
