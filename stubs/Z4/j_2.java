// Stands for ExoPlayer 2's Z4.j_2: the DRM session manager provider; media here is never DRM-protected.
package Z4;

public class j_2 {
}
