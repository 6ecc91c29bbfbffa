/*
 * Pushes one Article's fields into an attached ArticleView. attach() must precede present() and
 * presentHeadline(), because every call goes through the nullable view; after detach(), all calls
 * are skipped.
 */
package aero.panasonic.companion.view.news

import aero.panasonic.companion.model.news.Article
import aero.panasonic.companion.util.TextUtils

class ArticleViewPresenter(private val article: Article) {

    private var view: ArticleView? = null

    fun attach(view: ArticleView) {
        this.view = view
    }

    fun detach() {
        this.view = null
    }

    fun present() {
        // Image presence picks the layout first, and the image setters run only when imageLocation
        // is non-empty.
        view?.setLayout(!TextUtils.isEmpty(article.imageLocation))
        if (!TextUtils.isEmpty(article.imageLocation)) {
            view?.setImageURL(article.imageLocation)
            view?.setImageCaption(article.imageCaption)
        }
        view?.setHeadline(article.headline)
        view?.setArticleBody(article.articleText)
        view?.setPostDate(article.datePosted)
    }

    fun presentHeadline() {
        view?.setToolbarTitle(article.headline)
    }

    interface ArticleView {
        fun setLayout(hasImage: Boolean)
        fun setHeadline(headline: String)
        fun setArticleBody(articleBody: String)
        fun setPostDate(postDate: String)
        fun setImageURL(imageURL: String)
        fun setImageCaption(caption: String?)
        fun setToolbarTitle(title: String)
    }
}
