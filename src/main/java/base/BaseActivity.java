package base;

import b.m_2;

/**
 * Plain base of the app's screens, on the same AppCompat base as the others.
 */
public class BaseActivity extends m_2 {
}
