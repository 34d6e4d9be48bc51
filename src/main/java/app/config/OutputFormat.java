package app.config;

/**
 * Ways a result may be shown, such as polar, complex or DMS.
 */
public enum OutputFormat {
  NORMAL, POLAR_COORDINATES, COMPLEX, DMS, POLAR_TO_RECT, RECT_TO_POLAR, DIV_MOD
}
