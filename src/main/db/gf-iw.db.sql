-- Asset gf-iw.db of GfDatabaseIw (Room version 1).
-- category_iw / msgs_iw: the tables AppDaoIw reads (entities CategoryModelIw, MessageModelIw).
CREATE TABLE `category_iw` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_iw` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Iw reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_iw
-- whose updates go to msgs_iw. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_iw`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_iw` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_iw VALUES(1, 'הודעות אהבה', 'Love Messages');
INSERT INTO category_iw VALUES(2, 'בוקר טוב', 'Good Morning Messages');
INSERT INTO category_iw VALUES(3, 'מתגעגע אלייך', 'Miss You Messages');
INSERT INTO msgs_iw VALUES(1, 'אני אוהב אותך יותר ממה שמילים יכולות לומר.', 0, 1);
INSERT INTO msgs_iw VALUES(2, 'את כל העולם שלי.', 0, 1);
INSERT INTO msgs_iw VALUES(3, 'כל רגע איתך הוא מתנה.', 0, 1);
INSERT INTO msgs_iw VALUES(4, 'הלב שלי שייך לך לנצח.', 0, 1);
INSERT INTO msgs_iw VALUES(5, 'בוקר טוב, אהובתי! שיהיה לך יום יפה.', 0, 2);
INSERT INTO msgs_iw VALUES(6, 'תתעוררי, שמש שלי. אני חושב עלייך.', 0, 2);
INSERT INTO msgs_iw VALUES(7, 'אני מתגעגע אלייך כל כך.', 0, 3);
INSERT INTO msgs_iw VALUES(8, 'כל יום בלעדייך מרגיש ארוך.', 0, 3);
PRAGMA user_version = 1;
