package pack;

/**
 * The element type of Level.projectiles.
 */
final class Projectile
{
}
