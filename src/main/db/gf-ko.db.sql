-- Asset gf-ko.db of GfDatabaseKo (Room version 2).
-- category_ko / msgs_ko: the tables AppDaoKo reads (entities CategoryModelKo, MessageModelKo).
CREATE TABLE `category_ko` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_ko` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Ko reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_ko
-- whose updates go to msgs_ko. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_ko`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_ko` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_ko VALUES(1, '사랑 메시지', 'Love Messages');
INSERT INTO category_ko VALUES(2, '좋은 아침', 'Good Morning Messages');
INSERT INTO category_ko VALUES(3, '보고 싶어', 'Miss You Messages');
INSERT INTO msgs_ko VALUES(1, '말로 다 할 수 없을 만큼 사랑해.', 0, 1);
INSERT INTO msgs_ko VALUES(2, '너는 나의 전부야.', 0, 1);
INSERT INTO msgs_ko VALUES(3, '너와 함께하는 모든 순간이 선물이야.', 0, 1);
INSERT INTO msgs_ko VALUES(4, '내 마음은 영원히 너의 것이야.', 0, 1);
INSERT INTO msgs_ko VALUES(5, '좋은 아침, 내 사랑! 멋진 하루 보내.', 0, 2);
INSERT INTO msgs_ko VALUES(6, '일어나, 내 햇살. 네 생각하고 있어.', 0, 2);
INSERT INTO msgs_ko VALUES(7, '너무 보고 싶어.', 0, 3);
INSERT INTO msgs_ko VALUES(8, '너 없는 하루하루가 길게 느껴져.', 0, 3);
PRAGMA user_version = 2;
