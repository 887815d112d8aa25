package pack;

/**
 * The element type of Level.projectiles. LevelView reads the array but calls no member of it.
 */
final class Projectile
{
}
