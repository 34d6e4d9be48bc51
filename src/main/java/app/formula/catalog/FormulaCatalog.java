/*
 * Builds a fresh in-memory tree of formula reference entries on each call and returns its thirteen
 * top-level nodes in the order they are added. Each node is a Formula made from a string resource
 * id. addChild hangs a node under a parent, and addLine attaches PNG file names to a node in call
 * order. Five reused local variables hold the latest category, section, subsection, directly
 * attached topic and leaf. Each block therefore only touches nodes created earlier in the method,
 * so moving a block changes where its nodes land. The leaf variable current is carried from block
 * to block, and its empty-lines check decides whether a title joins an existing leaf or starts a
 * new one under the parent the else branch names.
 */
package app.formula.catalog;

import com.soltavik.tool.calc.fx580.R;

import app.formula.model.Formula;

import java.util.ArrayList;

/**
 * The class has no fields, so nothing is kept between calls, and two calls to buildCategories
 * produce two independent trees.
 */
public class FormulaCatalog {
    /**
     * Builds the whole tree with straight-line code and no loops or input, so the result depends
     * only on the order of the statements below. Moving a block changes which parent variable it
     * sees and where its nodes end up.
     */
    public ArrayList<Formula> buildCategories() {
        // Holds only the category nodes. Every deeper node reaches the list through a chain of
        // addChild calls starting at one of these categories.
        ArrayList<Formula> formulas = new ArrayList<>();
        // Reassigned at each formulas.add, so every later block hangs under the most recent
        // category until the next one is created.
        Formula category;
        // Refers to the latest grouping node. It stays assigned after a category's topics move
        // back to category.addChild, so a stale value is harmless only because later blocks name
        // their parent explicitly.
        Formula section;
        // Used only as a parent for leaves held in current. It is set just before the leaf check
        // so that the else branch attaches the new leaf under it.
        Formula subsection;
        // Holds a leaf attached directly to a category or section. Several addLine calls in a row
        // on the same topic give that one entry several images, because topic is not reassigned
        // between them.
        Formula topic;
        // Shared across several sections: while it still has no lines it takes the
        // next title, otherwise a new entry replaces it.
        Formula current;

        // ArrayList.add stores the reference, so children attached to this category after it is
        // added to formulas still appear under the listed node.
        category = new Formula(R.string.title_formula_category_0);
        formulas.add(category);
        section = new Formula(R.string._8482736578717669);
        category.addChild(section);
        // current is assigned directly here, not through the empty-lines test, so the first leaf
        // of this section is always a new entry under section.
        current = new Formula(R.string._6558326511410197443280583280101114105109101116101114);
        section.addChild(current);
        current.addLine("MVNsaWRlMDE=.png");

        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._7710110010597110);
        } else {
            current = new Formula(R.string._7710110010597110);
            section.addChild(current);
        }
        // This addLine must come after the branch, because current may have been replaced inside
        // it. Placed before the branch, the image would land on the previous leaf.
        current.addLine("MVNsaWRlMDFfMWZ1bGw=.png");

        // Same trace as above: current holds the leaf that got a line at 35, so a third, separate
        // leaf is created under the section from 23.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._65110103108101329810511510199116111114);
        } else {
            current = new Formula(R.string._65110103108101329810511510199116111114);
            section.addChild(current);
        }
        current.addLine("MVNsaWRlMDFfMmZ1bGw=.png");

        // Topics from here to 79 go to category, not to section. They therefore become siblings of
        // the section created at 23 rather than its children, even though section still refers to
        // that node.
        topic = new Formula(R.string._8273717284328482736578717669);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDFfMg==.png");

        // Each topic in this run gets exactly one image, and reassigning topic before each block
        // keeps every image on its own entry.
        topic = new Formula(R.string._838185658269);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDI=.png");

        topic = new Formula(R.string._826967846578717669);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDM=.png");

        topic = new Formula(R.string._80658265767669767971826577);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDQ=.png");

        topic = new Formula(R.string._76799069787169);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDU=.png");

        topic = new Formula(R.string._848265806990797368);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDY=.png");

        topic = new Formula(R.string._6779788669883281856568827376658469826576);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDZfMg==.png");

        topic = new Formula(R.string._677382677669);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDc=.png");

        topic = new Formula(R.string._8369717769788432797032677382677669);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDdfMg==.png");

        // Starts a second section in category 0. The check that follows sees the leaf from 40 with
        // its line, so the else branch adds a new leaf under this new section. If the if branch
        // ran, the title would instead join a leaf of the earlier section.
        section = new Formula(R.string._83696784798232797032677382677669);
        category.addChild(section);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._985832651149932108101110103116104);
        } else {
            current = new Formula(R.string._985832651149932108101110103116104);
            section.addChild(current);
        }
        current.addLine("MVNsaWRlMDg=.png");

        // Goes back to category.addChild, so this topic and the next are siblings of the section
        // from 81, not members of it.
        topic = new Formula(R.string._8269718576658232807976897179783279703278328373686983);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMDk=.png");

        topic = new Formula(R.string._72698865717978);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMTA=.png");

        // A new section whose leaf is created by the else branch, since current still holds the
        // leaf that received a line at 89.
        section = new Formula(R.string._838072698269);
        category.addChild(section);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._865832861111081171091014432655832831171141029799101326511410197);
        } else {
            current = new Formula(R.string._865832861111081171091014432655832831171141029799101326511410197);
            section.addChild(current);
        }
        current.addLine("MVNsaWRlMTE=.png");

        // These four topics hang on the category directly, after the section from 99, so the
        // category's children mix sections and plain topics in call order.
        topic = new Formula(R.string._83807269827367657632676580);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMTFfMWZ1bGw=.png");

        topic = new Formula(R.string._8380726982736765763283697177697884);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMTFfMmZ1bGw=.png");

        topic = new Formula(R.string._83807269827367657632836967847982);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMTFfM2Z1bGw=.png");

        topic = new Formula(R.string._8479828583);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMTFfNGZ1bGw=.png");

        // A new section with one leaf created through the usual check, which takes the else branch
        // because current carries the line added at 107.
        section = new Formula(R.string._6789767378686982);
        category.addChild(section);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._655832769711610111497108321151171141029799101329711410197);
        } else {
            current = new Formula(R.string._655832769711610111497108321151171141029799101329711410197);
            section.addChild(current);
        }
        current.addLine("MVNsaWRlMTI=.png");

        // The leaf made in this block uses the same title resource as the one at 130, but the else
        // branch builds a separate Formula object. The two sections therefore each hold their own
        // leaf with that shared title and different images.
        section = new Formula(R.string._67797869);
        category.addChild(section);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._655832769711610111497108321151171141029799101329711410197);
        } else {
            current = new Formula(R.string._655832769711610111497108321151171141029799101329711410197);
            section.addChild(current);
        }
        current.addLine("MVNsaWRlMTM=.png");

        // This topic is attached to the category, next to the section from 135.
        topic = new Formula(R.string._708285838485773279703282737172843267738267857665823267797869);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMTNfMg==.png");

        // Same section-plus-leaf pattern. current carries the line from 143, so the else branch
        // places the new leaf under this section.
        section = new Formula(R.string._80898265777368);
        category.addChild(section);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._6558326697115101326511410197);
        } else {
            current = new Formula(R.string._6558326697115101326511410197);
            section.addChild(current);
        }
        current.addLine("MVNsaWRlMTQ=.png");

        // Last section of category 0, built the same way as the previous one.
        section = new Formula(R.string._678566797368);
        category.addChild(section);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._655832831171141029799101326511410197);
        } else {
            current = new Formula(R.string._655832831171141029799101326511410197);
            section.addChild(current);
        }
        current.addLine("MVNsaWRlMTU=.png");

        // Final topic of category 0, attached directly to the category.
        topic = new Formula(R.string._84827365787185766582328082738377);
        category.addChild(topic);
        topic.addLine("MVNsaWRlMTY=.png");

        // From here on, topics are mostly attached with section.addChild, so this category nests
        // them one level deeper than category 0 did.
        category = new Formula(R.string.title_formula_category_1);
        formulas.add(category);
        section = new Formula(R.string._49463279806982658473797883327978326988808269838373797883);
        category.addChild(section);
        topic = new Formula(R.string._80797689787977736576);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMDE=.png");

        topic = new Formula(R.string._708265678473797883);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMDI=.png");

        topic = new Formula(R.string._7368697884738489);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMDM=.png");

        // A second image for the same topic, because topic still refers to the entry created at
        // 185.
        topic.addLine("MlNsaWRlMDNfZnVsbA==.png");

        topic = new Formula(R.string._6988807978697884736584737978);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMDQ=.png");

        topic = new Formula(R.string._8279798483);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMDU=.png");

        // Attached to category rather than section, so it follows the section from 175 as a
        // sibling.
        topic = new Formula(R.string._50463282658469327079827785766583);
        category.addChild(topic);
        topic.addLine("MlNsaWRlMDY=.png");

        topic = new Formula(R.string._514632737869818565767384736983);
        category.addChild(topic);
        topic.addLine("MlNsaWRlMDZfMQ==.png");

        // A second image for the topic created at 203.
        topic.addLine("MlNsaWRlMDZfMg==.png");

        // Builds four levels: category, section, subsection, and a leaf in current. current is
        // reset directly at 213, so this leaf does not depend on the state left by category 0.
        section = new Formula(R.string._5246328082797182698383737978);
        category.addChild(section);
        subsection = new Formula(R.string._65827384727769847367328082797182698383737978);
        section.addChild(subsection);
        current = new Formula(R.string._1005832991111091091111103210010510210210111410111099101);
        subsection.addChild(current);
        current.addLine("MlNsaWRlMDk=.png");

        // A second subsection of the same section. The following check finds lines on the leaf
        // from 215, so the new leaf goes under this subsection and not under the one from 211.
        subsection = new Formula(R.string._716979776984827367328082797182698383737978);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._1135832991111091091111103211497116105111);
        } else {
            current = new Formula(R.string._1135832991111091091111103211497116105111);
            subsection.addChild(current);
        }
        current.addLine("MlNsaWRlMTA=.png");

        // Attached to section, so it is a sibling of the two subsections rather than a child of
        // either.
        topic = new Formula(R.string._83857777658473797883);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMTE=.png");

        section = new Formula(R.string._534632767971658273847277);
        category.addChild(section);
        // The section itself receives a line before any children, which shows that one node can
        // carry both images and child entries.
        section.addLine("MlNsaWRlMTI=.png");

        topic = new Formula(R.string._6869677377657632767971658273847277);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMTM=.png");

        topic = new Formula(R.string._7865848582657632767971658273847277);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMTQ=.png");

        section = new Formula(R.string._544632677977807669883278857766698283);
        category.addChild(section);
        // Same pattern: a section with its own image, followed by child topics.
        section.addLine("MlNsaWRlMDc=.png");

        topic = new Formula(R.string._67797780766988328076657869);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMDhlbg==.png");

        topic = new Formula(R.string._698576698239833270798277857665);
        section.addChild(topic);
        topic.addLine("MlNsaWRlMTU=.png");

        // Category 2 starts with topics attached straight to the category, each given one or two
        // images in order.
        category = new Formula(R.string.title_formula_category_2);
        formulas.add(category);
        topic = new Formula(R.string._8482737179787977698482736732708578678473797883327079823265328273717284);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDFlbg==.png");

        // Second image for the topic created at 257.
        topic.addLine("M1NsaWRlMDFfMg==.png");

        topic = new Formula(R.string._84827371797879776984827367328465667669);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDI=.png");

        topic = new Formula(R.string._677945826584737983);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDM=.png");

        topic = new Formula(R.string._6665837367327079827785766583);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDQ=.png");

        topic = new Formula(R.string._7785768473807669326578717669327079827785766583);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDVfeGZ1bGw=.png");

        topic = new Formula(R.string._807987698283327970328482737179787977698482736732708578678473797883);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDY=.png");

        topic = new Formula(R.string._7079827785766583328773847232116611169711040120475041);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDZfMg==.png");

        topic = new Formula(R.string._6568687384737978327079827785766583);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDc=.png");

        topic = new Formula(R.string._838577327970328482737179787977698482736732708578678473797883);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDg=.png");

        topic = new Formula(R.string._80827968856784327970328482737179787977698482736732708578678473797883);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMDk=.png");

        topic = new Formula(R.string._72657670326578717669327079827785766583);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMTA=.png");

        // Second image for the topic created at 299.
        topic.addLine("M1NsaWRlMTE=.png");

        section = new Formula(R.string._6578717669833279703265328076657869328482736578717669);
        category.addChild(section);
        // current is again reset directly, so the first leaf of this section is new regardless of
        // earlier leaves.
        current = new Formula(R.string._9454432946443294732971141013251329711010310810111532111102329732116114);
        section.addChild(current);
        current.addLine("M1NsaWRlMTI=.png");

        section = new Formula(R.string._8373686983326578683265787176698332797032653280766578693284827365787176);
        category.addChild(section);
        // current holds the leaf that got a line at 309, so the else branch attaches a new leaf to
        // the section created at 311.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._76971193211110232115105110101115443299111115105110101115329711010032116);
        } else {
            current = new Formula(R.string._76971193211110232115105110101115443299111115105110101115329711010032116);
            section.addChild(current);
        }
        current.addLine("M1NsaWRlMTJfMg==.png");

        // Closes category 2 with a topic attached directly to the category.
        topic = new Formula(R.string._8269766584737978837273808332657779787132848273717978797769848273673270);
        category.addChild(topic);
        topic.addLine("M1NsaWRlMTM=.png");

        // Category 3 groups its topics under sections. Several topics below receive two or more
        // images through repeated addLine calls.
        category = new Formula(R.string.title_formula_category_3);
        formulas.add(category);
        section = new Formula(R.string._49463265767169668265736732698185658473797883);
        category.addChild(section);
        topic = new Formula(R.string._767378696582326981856584737978);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMDE=.png");

        topic = new Formula(R.string._838983846977327970328487793276737869658232698185658473797883);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMDI=.png");

        topic = new Formula(R.string._818565688265847367326981856584737978);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMDNlbg==.png");

        // Second image for the topic from 337, added in order after the first.
        topic.addLine("NEdyYXBoMDM=.png");

        topic = new Formula(R.string._6785667367326981856584737978);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMDNfZnVsbGVu.png");

        // Second image for the topic from 343.
        topic.addLine("NEdyYXBoMDNi.png");

        section = new Formula(R.string._50463269888079786978843265786832767971658273847277);
        category.addChild(section);
        topic = new Formula(R.string._6988807978697884736576326981856584737978);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMDRlbg==.png");

        // Second image for the topic created at 351.
        topic.addLine("NEdyYXBoMDQ=.png");

        topic = new Formula(R.string._7679716582738472777367326981856584737978);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMDU=.png");

        // Attached to the category between two sections. The four addLine calls that follow give
        // this single entry five images in order.
        topic = new Formula(R.string._51463284827371797879776984827367326981856584737978);
        category.addChild(topic);
        topic.addLine("NFNsaWRlMDZlbg==.png");

        topic.addLine("NEdyYXBoMDZh.png");

        topic.addLine("NEdyYXBoMDZi.png");

        topic.addLine("NEdyYXBoMDZj.png");

        topic.addLine("NEdyYXBoMDZk.png");

        section = new Formula(R.string._5246327378698185658473797883);
        category.addChild(section);
        topic = new Formula(R.string._7673786965823273786981856584737978);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMDc=.png");

        topic = new Formula(R.string._8185656882658473673273786981856584737978);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMDhlbg==.png");

        topic = new Formula(R.string._69888079786978847365763273786981856584737978);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMDk=.png");

        topic = new Formula(R.string._76797165827384727773673273786981856584737978);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMTA=.png");

        topic = new Formula(R.string._84827371797879776984827367327378698185658473797883);
        section.addChild(topic);
        topic.addLine("NFNsaWRlMTFlbg==.png");

        // The topics in this section and the next each get one image, so each title maps to
        // exactly one picture.
        section = new Formula(R.string._534632718265807232797032798472698232708578678473797883);
        category.addChild(section);
        topic = new Formula(R.string._6711111011511697110116);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTAx.png");

        topic = new Formula(R.string._6598115111108117116101);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTAy.png");

        topic = new Formula(R.string._83113117971141013282111111116);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTAz.png");

        topic = new Formula(R.string._8097114979811110810599);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTA0.png");

        topic = new Formula(R.string._671179810599);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTA1.png");

        topic = new Formula(R.string._82101991051121141119997108);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTA2.png");

        topic = new Formula(R.string._8310199);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTA3.png");

        topic = new Formula(R.string._6711111510199);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTA4.png");

        section = new Formula(R.string._544632708578678473797832848265788370798277658473797883);
        category.addChild(section);
        topic = new Formula(R.string._72111114105122111110116971083283104105102116105110103);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTA5.png");

        topic = new Formula(R.string._8610111411610599971083283104105102116105110103);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTEw.png");

        topic = new Formula(R.string._8210110210810199116105111110);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTEx.png");

        topic = new Formula(R.string._8311611410111699104105110103);
        section.addChild(topic);
        topic.addLine("MTBTbGlkZTEy.png");

        // Category 4 uses the subsection and leaf pattern the most. Each subsection receives one
        // or more leaves through the empty-lines check.
        category = new Formula(R.string.title_formula_category_4);
        formulas.add(category);
        section = new Formula(R.string._4946328076657869326578657689847367327169797769848289);
        category.addChild(section);
        subsection = new Formula(R.string._807973788483);
        section.addChild(subsection);
        // Reset directly, so this subsection's first leaf is always new.
        current = new Formula(R.string._453268105115116971109910132981011161191011011103211611911132112111105110);
        subsection.addChild(current);
        current.addLine("NVNsaWRlMDE=.png");

        // current just got a line at 455, so a second leaf is added to the same subsection from
        // 451.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._4532681051151169711099101329810111611910110111032112111105110116326532);
        } else {
            current = new Formula(R.string._4532681051151169711099101329810111611910110111032112111105110116326532);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDFfMg==.png");

        // A new subsection whose first leaf is created by the else branch, because current carries
        // the line from 463.
        subsection = new Formula(R.string._8482736578717669);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._453265114101973211110232116114105971101031081013211910511610432118101114);
        } else {
            current = new Formula(R.string._453265114101973211110232116114105971101031081013211910511610432118101114);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDI=.png");

        // Still inside the subsection from 465: the leaf from 470 has a line, so another leaf is
        // created beside it.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._45326511410197321111023297321161141059711010310810132119105116104329732);
        } else {
            current = new Formula(R.string._45326511410197321111023297321161141059711010310810132119105116104329732);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDJfMg==.png");

        subsection = new Formula(R.string._69818565847379783279703276737869);
        section.addChild(subsection);
        // Three leaves follow in this subsection. Each one is created fresh because every previous
        // leaf gets its line before the next check.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._45327411110511010511010332116119111321121111051101161153265443266);
        } else {
            current = new Formula(R.string._45327411110511010511010332116119111321121111051101161153265443266);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDM=.png");

        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._453280971151151051101033211211110511011632653297110100321129711497108108);
        } else {
            current = new Formula(R.string._453280971151151051101033211211110511011632653297110100321129711497108108);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDNfMg==.png");

        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._45328097115115105110103321121111051101163265329711010032112101114112101);
        } else {
            current = new Formula(R.string._45328097115115105110103321121111051101163265329711010032112101114112101);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDNfMw==.png");

        subsection = new Formula(R.string._698185658473797832797032677382677669);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._4532671051149910810132119105116104321149710010511711532114329711010032);
        } else {
            current = new Formula(R.string._4532671051149910810132119105116104321149710010511711532114329711010032);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDQ=.png");

        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._45326710511499108101321191051161043299101110116101114329711632111114105);
        } else {
            current = new Formula(R.string._45326710511499108101321191051161043299101110116101114329711632111114105);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDRfMg==.png");

        subsection = new Formula(R.string._69767673808369);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._7044327049583270111991171153211211110511011611532401021119910541);
        } else {
            current = new Formula(R.string._7044327049583270111991171153211211110511011611532401021119910541);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDVfMQ==.png");

        // A second image for the leaf created at 532. current is not reassigned between the two
        // addLine calls.
        current.addLine("NVNsaWRlMDVlbg==.png");

        // A topic attached to section between subsections. It does not change current, so the
        // check at 547 still sees the leaf from 532.
        topic = new Formula(R.string._728980698266797665);
        section.addChild(topic);
        topic.addLine("NVNsaWRlMDZfMQ==.png");

        topic.addLine("NVNsaWRlMDZlbg==.png");

        subsection = new Formula(R.string._8065826566797665);
        section.addChild(subsection);
        // current is the leaf from 532, which has two lines, so the else branch puts the new leaf
        // under the subsection from 545.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._657061112583280971149710910111610111432111102328097114979811110897);
        } else {
            current = new Formula(R.string._657061112583280971149710910111610111432111102328097114979811110897);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMDdfMQ==.png");

        current.addLine("NVNsaWRlMDdlbg==.png");

        // New section. At 561, current still refers to the leaf from 550, which belongs to the
        // previous section. Because that leaf has lines, the else branch attaches a fresh leaf
        // under the subsection from 559 instead.
        section = new Formula(R.string._5046328379767368326578657689847367327169797769848289);
        category.addChild(section);
        subsection = new Formula(R.string._76737869);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            // Uses the same title resource as 454, but it becomes a separate entry under a
            // different subsection.
            current.addStringId(R.string._453268105115116971109910132981011161191011011103211611911132112111105110);
        } else {
            current = new Formula(R.string._453268105115116971109910132981011161191011011103211611911132112111105110);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMTA=.png");

        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._453268105114101991161051111103267111115105110101115321111023276105110101);
        } else {
            current = new Formula(R.string._453268105114101991161051111103267111115105110101115321111023276105110101);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMTE=.png");

        // Two leaves follow under this subsection, each created by the else branch after the
        // previous leaf received its line.
        subsection = new Formula(R.string._6981856584737978327970327673786932747973787378713284877932807973788483);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._45327311032115116971101009711410032102111114109);
        } else {
            current = new Formula(R.string._45327311032115116971101009711410032102111114109);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMTI=.png");

        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._4532731103211297114971091011161141059932102111114109);
        } else {
            current = new Formula(R.string._4532731103211297114971091011161141059932102111114109);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMTM=.png");

        // This subsection holds the case where the if branch of the check actually runs, shown
        // below at 613 to 641.
        subsection = new Formula(R.string._8076657869);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._4532711011101011149710832101113117971161051111103211110232973211210897);
        } else {
            current = new Formula(R.string._4532711011101011149710832101113117971161051111103211110232973211210897);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMTU=.png");

        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._453269113117971161051111103211110232112108971101013211297115115105110103);
        } else {
            current = new Formula(R.string._453269113117971161051111103211110232112108971101013211297115115105110103);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMTY=.png");

        // current has the line from 611, so the else branch creates a new leaf X under the
        // subsection from 595. No addLine follows, so X still has no lines when the next check
        // runs.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._453269113117971161051111103211110232112108971101013210511032105110116101);
        } else {
            current = new Formula(R.string._453269113117971161051111103211110232112108971101013210511032105110116101);
            subsection.addChild(current);
        }

        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._974498449932971141013211610410132105110116101114991011121163211111032116);
        } else {
            current = new Formula(R.string._974498449932971141013211610410132105110116101114991011121163211111032116);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMTc=.png");

        // X got a line at 626, so the else branch creates leaf Y, and again no line follows before
        // the next check.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._4532781111141099710832701111141093210211111432691131179711610511111032);
        } else {
            current = new Formula(R.string._4532781111141099710832701111141093210211111432691131179711610511111032);
            subsection.addChild(current);
        }

        // Y is empty, so this title joins Y through addStringId, and 641 gives Y its image. Adding
        // an addLine between 628 and 635 would split Y into two leaves.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._1125832112101114112101110100105991171089711432100105115116971109910132);
        } else {
            current = new Formula(R.string._1125832112101114112101110100105991171089711432100105115116971109910132);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMTg=.png");

        // Y has its line from 641, so this title starts its own leaf.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._4532681051151169711099101321021141111093211211110511011632773211611132);
        } else {
            current = new Formula(R.string._4532681051151169711099101321021141111093211211110511011632773211611132);
            subsection.addChild(current);
        }
        current.addLine("NVNsaWRlMTk=.png");

        // Topics attached to section after the subsections, each with one image.
        topic = new Formula(R.string._6981856584737978327970328380726982693267697884698232658432773265786832);
        section.addChild(topic);
        topic.addLine("NVNsaWRlMjA=.png");

        topic = new Formula(R.string._6981856584737978327970326976767380837973683287738472326769788469823277);
        section.addChild(topic);
        topic.addLine("NVNsaWRlMjE=.png");

        topic = new Formula(R.string._69767673808473673267897673786869823287738472326588738332658332122326588);
        section.addChild(topic);
        topic.addLine("NVNsaWRlMjI=.png");

        topic = new Formula(R.string._6976767380847367326779786932877384723265887383326583321223265887383);
        section.addChild(topic);
        topic.addLine("NVNsaWRlMjM=.png");

        topic = new Formula(R.string._728980698266797679736832797032797869328372696984);
        section.addChild(topic);
        topic.addLine("NVNsaWRlMjQ=.png");

        topic = new Formula(R.string._72898069826679767973683279703284877932837269698483);
        section.addChild(topic);
        topic.addLine("NVNsaWRlMjU=.png");

        topic = new Formula(R.string._69767673808473673280658265667976797368);
        section.addChild(topic);
        topic.addLine("NVNsaWRlMjY=.png");

        topic = new Formula(R.string._728980698266797673673280658265667976797368);
        section.addChild(topic);
        topic.addLine("NVNsaWRlMjc=.png");

        // Category 5 has a topic, a section and another topic as direct children, in that order.
        category = new Formula(R.string.title_formula_category_5);
        formulas.add(category);
        topic = new Formula(R.string._7673777384);
        category.addChild(topic);
        topic.addLine("NlNsaWRlMDE=.png");

        // Second image for the topic from 685.
        topic.addLine("NlNsaWRlMDFfMg==.png");

        section = new Formula(R.string._68698273866584738669);
        category.addChild(section);
        topic = new Formula(R.string._6758329911111011511697110116593211744321184432119583210211711099116105);
        section.addChild(topic);
        topic.addLine("NlNsaWRlMDI=.png");

        // Second image for the topic inside the section from 691.
        topic.addLine("NlNsaWRlMDM=.png");

        // Attached to category, so it follows the section from 691 as a sibling.
        topic = new Formula(R.string._687370706982697884736584737978);
        category.addChild(topic);
        topic.addLine("NlNsaWRlMDQ=.png");

        // Category 6. Its second section carries its own image as well as a subsection of leaves.
        category = new Formula(R.string.title_formula_category_6);
        formulas.add(category);
        section = new Formula(R.string._4946327378686970737873846932737884697182657683);
        category.addChild(section);
        topic = new Formula(R.string._6758329711498105116114971141213299111110115116971101164432107583299111);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMDE=.png");

        topic = new Formula(R.string._737884697182657683326689328065828473657632708265678473797883);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMDI=.png");

        topic = new Formula(R.string._73788469718265768332737886797686737871328279798483);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMDM=.png");

        topic = new Formula(R.string._7378846971826576833273788679768673787132848273717978797769848273673270);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMDQ=.png");

        topic = new Formula(R.string._848265788370798277658473797883);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMDU=.png");

        section = new Formula(R.string._504632686970737873846932737884697182657683);
        category.addChild(section);
        // The section's own image is added before its children.
        section.addLine("N1NsaWRlMDY=.png");

        subsection = new Formula(R.string._658080767367658473797883);
        section.addChild(subsection);
        // current is reset directly, and 737 then adds a second leaf under the same subsection
        // because this leaf received a line at 735.
        current = new Formula(R.string._453283117114102979910132971141019732991141019711610110032981213212161102);
        subsection.addChild(current);
        current.addLine("N1NsaWRlMDc=.png");

        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._45328611110811710910132111102329732115111108105100329911410197116101100);
        } else {
            current = new Formula(R.string._45328611110811710910132111102329732115111108105100329911410197116101100);
            subsection.addChild(current);
        }
        current.addLine("N1NsaWRlMDg=.png");

        section = new Formula(R.string._51463283806967736576327378686970737873846932737884697182657683);
        category.addChild(section);
        // This topic collects five images through consecutive addLine calls on the same entry.
        topic = new Formula(R.string._73110116101103114971081153210511011811110811810511010332971204398);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMTI=.png");

        topic.addLine("N1NsaWRlMTM=.png");

        topic.addLine("N1NsaWRlMTQ=.png");

        topic.addLine("N1NsaWRlMTU=.png");

        topic.addLine("N1NsaWRlMTY=.png");

        // Four images on one topic, added in order through 767.
        topic = new Formula(R.string._731101161011031149710811532105110118111108118105110103329712043983297110);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMTc=.png");

        topic.addLine("N1NsaWRlMTg=.png");

        topic.addLine("N1NsaWRlMTk=.png");

        topic.addLine("N1NsaWRlMjA=.png");

        topic = new Formula(R.string._731101161011031149710811532105110118111108118105110103321201784397178);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMjI=.png");

        topic.addLine("N1NsaWRlMjM=.png");

        // This block and the one at 781 use the same title resource but create two separate
        // topics, each with its own pair of images.
        topic = new Formula(R.string._73110116101103114971081153210511011811110811810511010332120178459717844);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMjU=.png");

        topic.addLine("N1NsaWRlMjY=.png");

        topic = new Formula(R.string._73110116101103114971081153210511011811110811810511010332120178459717844);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMjc=.png");

        topic.addLine("N1NsaWRlMjg=.png");

        // Each remaining topic in this section gets two or three images.
        topic = new Formula(R.string._73110116101103114971081153210511011811110811810511010332971201784398120);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMzA=.png");

        topic.addLine("N1NsaWRlMzE=.png");

        topic = new Formula(R.string._73110116101103114971081153210511011811110811810511010332120831943978319);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMzI=.png");

        topic.addLine("N1NsaWRlMzM=.png");

        topic.addLine("N1NsaWRlMzQ=.png");

        topic = new Formula(R.string._731101161011031149710811532105110118111108118105110103321151051104097120);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMzU=.png");

        topic.addLine("N1NsaWRlMzY=.png");

        topic = new Formula(R.string._7311011610110311497108115321051101181111081181051101033210194409712041);
        section.addChild(topic);
        topic.addLine("N1NsaWRlMzg=.png");

        topic.addLine("N1NsaWRlMzk=.png");

        topic = new Formula(R.string._731101161011031149710811532105110118111108118105110103321081104012041);
        section.addChild(topic);
        topic.addLine("N1NsaWRlNDA=.png");

        topic.addLine("N1NsaWRlNDE=.png");

        // Category 7 lists topics directly under the category. Several of them get a second image
        // right after the first.
        category = new Formula(R.string.title_formula_category_7);
        formulas.add(category);
        topic = new Formula(R.string._848265788380798369327970326532776584827388);
        category.addChild(topic);
        topic.addLine("OFNsaWRlMDE=.png");

        topic = new Formula(R.string._6568687384737978326578683283856684826567847379783279703277658482736769);
        category.addChild(topic);
        topic.addLine("OFNsaWRlMDI=.png");

        topic = new Formula(R.string._7785768473807673676584737978327970327765848273676983);
        category.addChild(topic);
        topic.addLine("OFNsaWRlMDM=.png");

        topic.addLine("OFNsaWRlMDNfZnVsbA==.png");

        topic = new Formula(R.string._686984698277737865788432797032776584827388);
        category.addChild(topic);
        topic.addLine("OFNsaWRlMDQ=.png");

        topic.addLine("OFNsaWRlMDRfZnVsbA==.png");

        topic = new Formula(R.string._7378866982836932797032776584827388);
        category.addChild(topic);
        topic.addLine("OFNsaWRlMDU=.png");

        topic.addLine("OFNsaWRlMDVfZnVsbA==.png");

        topic = new Formula(R.string._6981856584737978327378327765848273883270798277);
        category.addChild(topic);
        topic.addLine("OFNsaWRlMDY=.png");

        topic = new Formula(R.string._808279806982847369833279703277658482738832676576678576658473797883);
        category.addChild(topic);
        topic.addLine("OFNsaWRlMDc=.png");

        // Category 8 mixes plain topics with a subsection whose leaf is reset directly at 903.
        category = new Formula(R.string.title_formula_category_8);
        formulas.add(category);
        section = new Formula(R.string._49463283698483);
        category.addChild(section);
        topic = new Formula(R.string._836984);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTAx.png");

        topic = new Formula(R.string._838566836984);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTAy.png");

        topic = new Formula(R.string._737884698283696784737978);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTAz.png");

        topic = new Formula(R.string._8578737978);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTA0.png");

        topic = new Formula(R.string._8269766584738669326779778076697769788432797032653273783266);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTA1.png");

        topic = new Formula(R.string._65668379768584693267797780766977697884);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTA2.png");

        topic = new Formula(R.string._8389777769848273673268737070698269786769);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTA3.png");

        topic = new Formula(R.string._798069826584737978833279783283698483);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTA4.png");

        section = new Formula(R.string._5046326779776673786584737978833265786832806982778584658473797883);
        category.addChild(section);
        topic = new Formula(R.string._677977667378658473797883);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTA5.png");

        topic = new Formula(R.string._806982778584658473797883);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTEw.png");

        subsection = new Formula(R.string._5146328082796665667376738489);
        section.addChild(subsection);
        // A direct reset, so this leaf is new even though current previously held a leaf from
        // category 4.
        current = new Formula(R.string._40494132731023265329711010032663297114101321091171161179710810812132101);
        subsection.addChild(current);
        current.addLine("MTFTbGlkZTEx.png");

        section = new Formula(R.string._52463283846584738384736783);
        category.addChild(section);
        topic = new Formula(R.string._77696578);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTEy.png");

        topic = new Formula(R.string._776968736578);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTEz.png");

        // A subsection in a later section. current is the leaf from 903 with its line, so the else
        // branch creates the new leaf under this subsection.
        subsection = new Formula(R.string._77796869);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._78117109101114105999710832118971081171013211610497116321119999117114115);
        } else {
            current = new Formula(R.string._78117109101114105999710832118971081171013211610497116321119999117114115);
            subsection.addChild(current);
        }
        current.addLine("MTFTbGlkZTE0.png");

        topic = new Formula(R.string._69886577807669);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTE1.png");

        topic = new Formula(R.string._7169797769848273673277696578);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTE2.png");

        topic = new Formula(R.string._72658277797873673277696578);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTE3.png");

        topic = new Formula(R.string._8665827365786769);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTE4.png");

        topic = new Formula(R.string._838465786865826832686986736584737978);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTE5.png");

        topic = new Formula(R.string._82797984327769657832838185658269);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTIx.png");

        // Same check: the leaf from 922 has a line, so a new leaf goes under the subsection from
        // 951.
        subsection = new Formula(R.string._7879827765763268738384827366858473797832407165858383736578326873838482);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._10258321001011101151051161213210211711099116105111110443270583268105115);
        } else {
            current = new Formula(R.string._10258321001011101151051161213210211711099116105111110443270583268105115);
            subsection.addChild(current);
        }
        current.addLine("MTFTbGlkZTIy.png");

        topic = new Formula(R.string._698880797869788473657632687383848273668584737978);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTIz.png");

        topic = new Formula(R.string._8079738383797832687383848273668584737978);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTI0.png");

        topic = new Formula(R.string._8578737079827732687383848273668584737978);
        section.addChild(topic);
        topic.addLine("MTFTbGlkZTI1.png");

        // Category 9. current is reset at 979, and the later subsections at 991, 1005 and 1041
        // each gain one leaf through the else branch.
        category = new Formula(R.string.title_formula_category_9);
        formulas.add(category);
        section = new Formula(R.string._4946327079858273698232836982736983326578683284826578837079827783);
        category.addChild(section);
        subsection = new Formula(R.string._826965763270798277327970327079858273698232836982736983);
        section.addChild(subsection);
        current = new Formula(R.string._102401204158321121011141051111001059932102117110991161051111104432112101);
        subsection.addChild(current);
        current.addLine("MTJTbGlkZTAx.png");

        topic = new Formula(R.string._677977807669883270798277);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTAy.png");

        topic = new Formula(R.string._80658283698665768217833284726979826977);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTAz.png");

        subsection = new Formula(R.string._7079858273698232848265788370798277);
        section.addChild(subsection);
        // The leaf from 979 has its line, so the new leaf attaches to the subsection from 991, not
        // to the one from 977.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._102401204158321021171109911610511111032111102321204432704011541583270111);
        } else {
            current = new Formula(R.string._102401204158321021171109911610511111032111102321204432704011541583270111);
            subsection.addChild(current);
        }
        current.addLine("MTJTbGlkZTA0.png");

        topic = new Formula(R.string._6779788679768584737978);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTA1.png");

        subsection = new Formula(R.string._6779828269766584737978);
        section.addChild(subsection);
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._102425832991111091121081011203299111110106117103971161013211110232102);
        } else {
            current = new Formula(R.string._102425832991111091121081011203299111110106117103971161013211110232102);
            subsection.addChild(current);
        }
        current.addLine("MTJTbGlkZTA2.png");

        topic = new Formula(R.string._707985827369823283897777698482893282697665847379788372738083);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTA3.png");

        // This block and the one at 1025 share a title resource but produce two topics with two
        // images each.
        topic = new Formula(R.string._7079858273698232848265788370798277328065738283);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTA4.png");

        topic.addLine("MTJTbGlkZTA5.png");

        topic = new Formula(R.string._7079858273698232848265788370798277328065738283);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTA5XzE=.png");

        topic.addLine("MTJTbGlkZTA5XzI=.png");

        section = new Formula(R.string._504632766580766567693284826578837079827783);
        category.addChild(section);
        topic = new Formula(R.string._68697073787384737978);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTEw.png");

        topic = new Formula(R.string._6779788679768584737978);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTEx.png");

        subsection = new Formula(R.string._73788669828369);
        section.addChild(subsection);
        // current holds the leaf from 1010 with its line, so the new leaf goes under the
        // subsection from 1041.
        if (current != null && current.getLines().isEmpty()) {
            current.addStringId(R.string._9758329911111011511697110116);
        } else {
            current = new Formula(R.string._9758329911111011511697110116);
            subsection.addChild(current);
        }
        current.addLine("MTJTbGlkZTEy.png");

        topic = new Formula(R.string._68698273866584738669);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTEz.png");

        topic = new Formula(R.string._838566838473848584737978324070826981856978678932837273708473787141);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTE0.png");

        topic = new Formula(R.string._848265788376658473797832408473776932837273708473787141);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTE1.png");

        topic = new Formula(R.string._7665807665676932848265788370798277328065738283);
        section.addChild(topic);
        topic.addLine("MTJTbGlkZTE2.png");

        // Second image for the topic from 1063, which ends category 9.
        topic.addLine("MTJTbGlkZTE3.png");

        // Category 10 has only topics attached directly, some with a second image.
        category = new Formula(R.string.title_formula_category_10);
        formulas.add(category);
        topic = new Formula(R.string._766978718472);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMDE=.png");

        topic.addLine("OVNsaWRlMDJlbg==.png");

        topic = new Formula(R.string._65826965);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMDM=.png");

        topic.addLine("OVNsaWRlMDRlbg==.png");

        topic = new Formula(R.string._867976857769);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMDU=.png");

        topic = new Formula(R.string._77658383);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMDZlbg==.png");

        topic = new Formula(R.string._84737769);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMDdlbg==.png");

        topic = new Formula(R.string._8380696968);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMDg=.png");

        topic.addLine("OVNsaWRlMDllbg==.png");

        topic = new Formula(R.string._8469778069826584858269);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMTBfeGZ1bGw=.png");

        topic = new Formula(R.string._68697883738489);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMTE=.png");

        topic = new Formula(R.string._7079826769);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMTI=.png");

        topic = new Formula(R.string._697869827189);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMTM=.png");

        topic = new Formula(R.string._8079876982);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMTQ=.png");

        topic = new Formula(R.string._8082698383858269);
        category.addChild(topic);
        topic.addLine("OVNsaWRlMTU=.png");

        // Category 11 groups topics into eight sections. Most topics get two images through
        // consecutive addLine calls.
        category = new Formula(R.string.title_formula_category_11);
        formulas.add(category);
        section = new Formula(R.string._4946326568687384737978);
        category.addChild(section);
        topic = new Formula(R.string._884389);
        section.addChild(topic);
        topic.addLine("MTNUcmljazAxX2Z1bGw=.png");

        topic.addLine("MTNUcmljazAyX2Z1bGw=.png");

        topic = new Formula(R.string._8843895932896132574912649485744324957491265048574432505749126514857);
        section.addChild(topic);
        topic.addLine("MTNUcmljazAz.png");

        topic.addLine("MTNUcmljazA0.png");

        section = new Formula(R.string._5046328385668482656784737978);
        category.addChild(section);
        topic = new Formula(R.string._884589);
        section.addChild(topic);
        topic.addLine("MTNUcmljazA1X2Z1bGw=.png");

        topic.addLine("MTNUcmljazA2X2Z1bGw=.png");

        topic = new Formula(R.string._89458859328932613249484844324948484844324948484848);
        section.addChild(topic);
        topic.addLine("MTNUcmljazA3.png");

        topic.addLine("MTNUcmljazA4.png");

        topic = new Formula(R.string._884589593289326132574912649485744324957491265048574432505749126514857);
        section.addChild(topic);
        topic.addLine("MTNUcmljazA5.png");

        topic.addLine("MTNUcmljazEw.png");

        section = new Formula(R.string._5146327785768473807673676584737978);
        category.addChild(section);
        topic = new Formula(R.string._88424949);
        section.addChild(topic);
        topic.addLine("MTNUcmljazEx.png");

        topic.addLine("MTNUcmljazEy.png");

        topic = new Formula(R.string._884253);
        section.addChild(topic);
        topic.addLine("MTNUcmljazEzX2Z1bGw=.png");

        topic.addLine("MTNUcmljazE0X2Z1bGw=.png");

        topic = new Formula(R.string._8842895932896157443257574432575757464646);
        section.addChild(topic);
        topic.addLine("MTNUcmljazE1.png");

        topic.addLine("MTNUcmljazE2.png");

        topic = new Formula(R.string._88428959328861504432524432564432495444325150);
        section.addChild(topic);
        topic.addLine("MTNUcmljazE3X2Z1bGw=.png");

        topic = new Formula(R.string._88428959328844328932613249481264957);
        section.addChild(topic);
        topic.addLine("MTNUcmljazE4.png");

        topic.addLine("MTNUcmljazE5.png");

        topic = new Formula(R.string._656642656759326532613249126574432664367614948);
        section.addChild(topic);
        topic.addLine("MTNUcmljazIw.png");

        topic.addLine("MTNUcmljazIx.png");

        topic = new Formula(R.string._6549426649);
        section.addChild(topic);
        topic.addLine("MTNUcmljazIy.png");

        topic.addLine("MTNUcmljazIz.png");

        topic = new Formula(R.string._88424953);
        section.addChild(topic);
        topic.addLine("MTNUcmljazI0.png");

        topic.addLine("MTNUcmljazI1.png");

        section = new Formula(R.string._5246326873867383737978);
        category.addChild(section);
        topic = new Formula(R.string._884753);
        section.addChild(topic);
        topic.addLine("MTNUcmljazI2.png");

        topic.addLine("MTNUcmljazI3.png");

        section = new Formula(R.string._5346328381856582737871);
        category.addChild(section);
        topic = new Formula(R.string._8853178593288326132494432504432514646464948484432494849464646);
        section.addChild(topic);
        topic.addLine("MTNUcmljazI4.png");

        topic.addLine("MTNUcmljazI5.png");

        topic = new Formula(R.string._53651785932653261324812657);
        section.addChild(topic);
        topic.addLine("MTNUcmljazMw.png");

        topic.addLine("MTNUcmljazMx.png");

        topic = new Formula(R.string._52651785932653261324812657);
        section.addChild(topic);
        topic.addLine("MTNUcmljazMy.png");

        topic.addLine("MTNUcmljazMz.png");

        topic = new Formula(R.string._57651785932653261324812657);
        section.addChild(topic);
        topic.addLine("MTNUcmljazM0.png");

        // Second image for the topic created at 1237.
        topic.addLine("MTNUcmljazM0Yg==.png");

        topic = new Formula(R.string._4948651785932653261324812657);
        section.addChild(topic);
        topic.addLine("MTNUcmljazM1.png");

        topic.addLine("MTNUcmljazM2.png");

        topic = new Formula(R.string._8849178593288326132494432504432514646464948484432494849464646);
        section.addChild(topic);
        topic.addLine("MTNUcmljazM3.png");

        topic.addLine("MTNUcmljazM4.png");

        topic = new Formula(R.string._881785932408845494117832613289);
        section.addChild(topic);
        topic.addLine("MTNUcmljazM5X2Z1bGw=.png");

        topic.addLine("MTNUcmljazQwX2Z1bGw=.png");

        section = new Formula(R.string._5446326988807978697884736584737978);
        category.addChild(section);
        topic = new Formula(R.string._5094885932883261321264948325832564457464646444950);
        section.addChild(topic);
        topic.addLine("MTNUcmljazQxX2Z1bGw=.png");

        topic.addLine("MTNUcmljazQyX2Z1bGw=.png");

        section = new Formula(R.string._5546328279798483);
        category.addChild(section);
        topic = new Formula(R.string._88944049475041);
        section.addChild(topic);
        topic.addLine("MTNUcmljazQzX2Z1bGw=.png");

        topic.addLine("MTNUcmljazQ0X2Z1bGw=.png");

        section = new Formula(R.string._56463283857777658473797883);
        category.addChild(section);
        topic = new Formula(R.string._8311710940884944885044464646884948415932885061884943494432885161885043);
        section.addChild(topic);
        topic.addLine("MTNUcmljazQ1.png");

        topic.addLine("MTNUcmljazQ2.png");

        // Category 12. The three blocks at 1287, 1293 and 1299 share one title resource but
        // produce three separate topics with two, two and one image.
        category = new Formula(R.string.title_formula_category_12);
        formulas.add(category);
        topic = new Formula(R.string._6811132121111117321071101111193211610410511563);
        category.addChild(topic);
        topic.addLine("RnVuMDE=.png");

        topic.addLine("RnVuMDI=.png");

        topic = new Formula(R.string._6811132121111117321071101111193211610410511563);
        category.addChild(topic);
        topic.addLine("RnVuMDM=.png");

        topic.addLine("RnVuMTE=.png");

        topic = new Formula(R.string._6811132121111117321071101111193211610410511563);
        category.addChild(topic);
        topic.addLine("RnVuMTI=.png");

        topic = new Formula(R.string._87104971163210511532115112101991059710832979811111711632116104101115101);
        category.addChild(topic);
        topic.addLine("RnVuMjE=.png");

        topic.addLine("RnVuMjI=.png");

        // Reuses the title from 1303 as a separate topic with a single image.
        topic = new Formula(R.string._87104971163210511532115112101991059710832979811111711632116104101115101);
        category.addChild(topic);
        topic.addLine("RnVuMjM=.png");

        topic = new Formula(R.string._679711032121111117321021051101003211610410132105110116101114101115116105);
        category.addChild(topic);
        topic.addLine("RnVuMzE=.png");

        // Returns the list built in this call. Nothing is cached, so every call allocates a new
        // tree with new Formula objects.
        return formulas;
    }
}
